# Builds src/main/assets/words_db.sqlite (Room asset of WordDatabase v1) from Debian's /usr/share/dict/words.
import os, re, sqlite3
out = 'src/main/assets/words_db.sqlite'
words = sorted({w for w in open('/usr/share/dict/words').read().split() if re.fullmatch('[a-z]{2,}', w)})
if os.path.exists(out): os.remove(out)
db = sqlite3.connect(out)
db.execute('CREATE TABLE WORDS_TABLE (id INTEGER NOT NULL, word TEXT, PRIMARY KEY(id))')
db.executemany('INSERT INTO WORDS_TABLE (id, word) VALUES (?, ?)', enumerate(words, 1))
db.execute('PRAGMA user_version = 1')
db.commit()
db.execute('VACUUM')
db.close()
