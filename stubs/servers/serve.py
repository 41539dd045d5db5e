# Stands in for the three web services the app calls, on one loopback port:
#   /dictionary/{word}              the dictionary API (api.dictionaryapi.dev/api/v2/entries/en/),
#                                   answered from Debian's WordNet (`wn WORD -over`);
#   /spell/gram_spell_checker       the AI spell-check API (multipart part direct_text -> {"Answer is": ...}),
#                                   answered by Debian's aspell in pipe mode, first suggestion per misspelt word;
#   /translation/translate          the translation API (GET type, text, from, to -> {"translation": ...}),
#                                   answered by Debian's apertium, straight or through English or Spanish.
# Usage: python3 serve.py [--port P]   (P 0 = any free port; the port is printed on stdout's first line)
import argparse, functools, json, re, subprocess
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

POS = {"noun": "noun", "verb": "verb", "adj": "adjective", "adv": "adverb"}
LICENSE = {"name": "WordNet 3.0 license", "url": "https://wordnet.princeton.edu/license-and-commercial-use"}
# The app's language codes that apertium's mode names spell otherwise (fr, gl, pt, ro, eo, eu are the same).
APERTIUM = {"en": "eng", "es": "spa", "ca": "cat", "it": "ita", "is": "isl", "hr": "hbs", "sr": "hbs"}


def dictionary(word):
    """One entry in the dictionary API's shape, or None when WordNet lacks the word."""
    out = subprocess.run(["wn", word, "-over"], capture_output=True, text=True).stdout
    lemma, meanings = None, []
    for line in out.splitlines():
        m = re.match(r"Overview of (\w+) (.+)$", line)
        if m:
            lemma = lemma or m.group(2).replace("_", " ")
            meanings.append({"partOfSpeech": POS.get(m.group(1), m.group(1)), "definitions": [],
                             "synonyms": [], "antonyms": []})
            continue
        m = re.match(r"\d+\. (?:\(\d+\) )?(.*?) -- \((.*)\)$", line)
        if m and meanings:
            gloss = m.group(2)
            synonyms = [w for w in m.group(1).split(", ") if w.lower() != lemma.lower()]
            examples = re.findall(r'"([^"]*)"', gloss)
            meaning = meanings[-1]
            meaning["definitions"].append({"definition": re.split(r';\s*"', gloss)[0].strip(),
                                           "example": examples[0] if examples else "",
                                           "synonyms": synonyms, "antonyms": []})
            meaning["synonyms"] += [w for w in synonyms if w not in meaning["synonyms"]]
    if not meanings:
        return None
    return [{"word": lemma, "phonetic": "", "phonetics": [], "meanings": meanings,
             "license": LICENSE, "sourceUrls": ["https://wordnet.princeton.edu/"]}]


def spell_check(text):
    """The text with each word aspell flags replaced by its first suggestion."""
    lines = text.split("\n")
    out = subprocess.run(["aspell", "-a", "--lang=en"], input="".join("^" + l + "\n" for l in lines),
                         capture_output=True, text=True).stdout.split("\n")[1:]
    fixes, n = [[] for _ in lines], 0
    for row in out:
        if row == "":
            n += 1
        elif row.startswith("&"):
            head, suggestions = row.split(": ", 1)
            _, word, _, offset = head.split(" ")
            fixes[n].append((int(offset) - 1, word, suggestions.split(", ")[0]))
    for i, line in enumerate(lines):
        for offset, word, fix in reversed(fixes[i]):
            line = line[:offset] + fix + line[offset + len(word):]
        lines[i] = line
    return "\n".join(lines)


@functools.cache
def installed_modes():
    """apertium's installed modes, listed once per server run."""
    return subprocess.run(["apertium", "-l"], capture_output=True, text=True).stdout.split()


def translate(text, source, target):
    """apertium's translation through the pair's mode, else through English or Spanish; None when no path."""
    source, target = source.split("-")[0].lower(), target.split("-")[0].lower()
    if source == target:
        return text
    installed = installed_modes()

    def mode(a, b):
        return next((f"{x}-{y}" for x in (a, APERTIUM.get(a)) for y in (b, APERTIUM.get(b))
                     if f"{x}-{y}" in installed), None)
    path = [mode(source, target)]
    if not path[0]:
        path = next(([mode(source, p), mode(p, target)] for p in ("en", "es")
                     if mode(source, p) and mode(p, target)), None)
    if not path:
        return None
    for step in path:
        text = subprocess.run(["apertium", "-u", step], input=text, capture_output=True, text=True, check=True).stdout
    return text


def multipart_field(body, content_type, name):
    boundary = re.search(r'boundary="?([^";]+)"?', content_type).group(1).encode()
    for part in body.split(b"--" + boundary):
        head, _, value = part.partition(b"\r\n\r\n")
        if re.search(rb'name="%s"' % name.encode(), head):
            return value[:-2].decode("utf-8") if value.endswith(b"\r\n") else value.decode("utf-8")
    return ""


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, obj):
        data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith("/dictionary/"):
            entry = dictionary(unquote(url.path[len("/dictionary/"):]))
            if entry:
                return self.answer(200, entry)
            return self.answer(404, {"title": "No Definitions Found", "message": "WordNet has no entry for this word."})
        if url.path == "/translation/translate":
            q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
            source, target = q.get("from", "en"), q.get("to", "en")
            translation = translate(q.get("text", ""), source, target)
            if translation is None:
                return self.answer(400, {"message": f"apertium has no path from {source} to {target}"})
            return self.answer(200, {"translation": translation})
        self.answer(404, {"message": "not found"})

    def do_POST(self):
        if urlsplit(self.path).path != "/spell/gram_spell_checker":
            return self.answer(404, {"message": "not found"})
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        text = multipart_field(body, self.headers.get("Content-Type", ""), "direct_text")
        self.answer(200, {"Answer is": spell_check(text)})


if __name__ == "__main__":
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    server = ThreadingHTTPServer(("127.0.0.1", parser.parse_args().port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
