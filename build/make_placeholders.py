# Writes the plain placeholder PNGs (one solid rectangle or circle each) for every R.drawable/R.mipmap name.
# A control with no word of its own (LABEL, the keyboard's KEYS, the theme list's rows) gets its word drawn
# in DejaVu by PIL: run it with Debian's python3 and python3-pil.
import re, struct, zlib, colorsys, hashlib
from PIL import Image, ImageDraw, ImageFont
R = open('src/main/java/com/example/spellcheckerkeyboard/R.java').read()
names = lambda t: re.findall(r'int (\w+) =', re.search(r'class %s \{(.*?)\}' % t, R, re.S).group(1))
FLAGS = set('''afrikaans albanian amharic arabic armenian azerbaycan basque belarusian bengali bosnian bulgarian burmese cantonese catalan china chinese croatian czech danish dutch english esperanto estonian filipino finnish french galician georgian german greek gujarati hebrew hindi hungarian icelandic indonesian irish italian japanese javanese kannada kazakh khmer korean kyrgyz lao latvian lithuanian luxembourg macedonian malagasy malay malayalam maltese maori marathi moldavian mongolia nepali norway norwegian pashto persian polish portuguese punjabi romanian russian saudia serbian sinhala slovak slovenian spanish sundanese swahili swedish tamil telugu thai turkish ukrainian urdu uzbek vietnamese welsh zulu'''.split())
ILLU = 'boarding_1 boarding_2 boarding_3 splash img xyz group_5631__2_ iv_sub_image empty_notification bg_basic_feature spell_img translator_img dictionary_img setting_img'.split()
NAMED = {'black': 0x121212, 'blue': 0x64B5F6, 'pink': 0xF8BBD0, 'red': 0xEF9A9A, 'graybrown': 0xBCAAA4, 'blackgold': 0x4A3A12, 'white': 0xFFFFFF}
THEME = {'black': 'Black', 'blue': 'Blue', 'pink': 'Pink', 'red': 'Red', 'graybrown': 'Gray brown', 'blackgold': 'Black gold'}
# Icon-only ImageViews with a click handler (word, colour); an empty word is a card's plain icon, coloured apart.
LABEL = {'copy': ('Copy', 0x3949AB), 'delete': ('Delete', 0xD32F2F), 'share': ('Share', 0x00897B), 'speakers': ('Speak', 0x8E24AA),
         'mic': ('Mic', 0xF4511E), 'replace': ('Swap', 0x6D4C41), 'setting': ('Settings', 0x558B2F), 'arrow_back': ('Back', 0x37474F),
         'ic_cross_old': ('Close', 0x424242), 'trigram': ('Menu', 0x5E35B1), 'ic_subscription_btn': ('Premium', 0xF9A825),
         'notification': ('Alerts', 0xC2185B), 'search': ('Search', 0x0277BD), 'clear': ('Clear', 0x757575),
         'theme_white': ('Theme', 0xFFFFFF), 'theme_btn_black': ('Theme', 0xFFE082), 'theme_btn_graybrown': ('Theme', 0x5D4037),
         'theme_btn_blackstroke': ('Theme', 0xE0E0E0), 'theme_btn_red': ('Theme', 0xB71C1C), 'keyboard_logo': ('', 0x2E7D32),
         'pronounce_volume': ('', 0x00ACC1), 'speak_translate_logo': ('', 0xEF6C00), 'more_icon': ('', 0x9E9D24), 'arrow_right': ('', 0x78909C)}
# Key icons per icon set: dark on light keys, light on dark keys, mid on the red theme's pink keys, gold on black-gold.
KEYS = {'shift': ('Shift', 0x4527A0, 0xD1C4E9, 0x7E57C2, 0xD4AF37), 'delete': ('Del', 0xC62828, 0xFFCDD2, 0xD32F2F, 0xFF8A65),
        'enter': ('Enter', 0x2E7D32, 0xC8E6C9, 0x43A047, 0xAED581), 'search': ('Search', 0x1565C0, 0xBBDEFB, 0x1E88E5, 0x4FC3F7)}
ICON = ('black', 'white', 'blue', 'blackgold')  # the key icon sets, in the order of KEYS' shades
CHIP = {'white': 0xFFFFFF, 'black': 0x222222, 'graybrown': 0xD7CCC8, 'red': 0xFFCDD2}
FIXED = {'bg_selected_package': 0xE3F2FD, 'bg_unselected_package': 0xF5F5F5, 'round_white_corner_bg_selected': 0xE3F2FD,
         'selected': 0x1E88E5, 'selected_dot': 0x1E88E5, 'selected_image': 0x1E88E5, 'tick': 0x43A047, 'ic_sub_tick': 0x43A047,
         'iv_tick_sub': 0x43A047, 'select': 0xBDBDBD, 'default_dot': 0xBDBDBD, 'disable': 0x9E9E9E, 'star': 0xFFC107,
         'rating_star': 0xFFC107, 'rate1': 0xE53935, 'rate2': 0xFB8C00, 'rate3': 0xFDD835, 'rate4': 0x7CB342, 'rate5': 0x2E7D32,
         'bg_subscribe_btn': 0x1565C0, 'gradient_btn_bg': 0x1565C0, 'reset_btn_gradient': 0x1565C0,
         'ic_round_next_btn_container': 0x1565C0, 'bg_ad_label': 0xFFE082, 'progress': 0x1E88E5, 'stroke_color': 0xBDBDBD}
LIGHT = 'ads_bg banner_background item_language_bg rounded_corner spinnershape rectangle square tabdraw oval_back shape_ads_bg_on_boarding'.split()
def png(path, w, h, rgb, shape):
    r, g, b = rgb >> 16, rgb >> 8 & 255, rgb & 255
    rows = []
    for y in range(h):
        row = b'\0'
        for x in range(w):
            inside = shape == 'rect' or (x + .5 - w / 2) ** 2 + (y + .5 - h / 2) ** 2 <= (min(w, h) / 2) ** 2
            row += bytes((r, g, b, 255 if inside else 0))
        rows.append(row)
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    open(path, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                           + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))
def labelled(path, w, h, rgb, word, radius=0):
    im = Image.new('RGBA', (w, h), (0, 0, 0, 0))
    d = ImageDraw.Draw(im)
    d.rounded_rectangle((0, 0, w - 1, h - 1), radius, fill=(rgb >> 16, rgb >> 8 & 255, rgb & 255))
    size = h // 2
    font = lambda: ImageFont.truetype('/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf', size)
    while d.textlength(word, font=font()) > w * .94: size -= 1
    light = (rgb >> 16) * .299 + (rgb >> 8 & 255) * .587 + (rgb & 255) * .114 > 150
    d.text((w / 2, h / 2), word, font=font(), anchor='mm', fill='black' if light else 'white')
    im.save(path)
def hue(n, s, v):
    return int(''.join('%02x' % int(c * 255) for c in colorsys.hsv_to_rgb(hashlib.md5(n.encode()).digest()[0] / 256, s, v)), 16)
def spec(n):
    m = re.match(r'(\w+?)_?(draw_rounded|draw_round|_round)$', n)
    if m and m.group(1) in CHIP: return 48, 48, CHIP[m.group(1)], 'rect'
    m = re.match(r'(one|two|three)_dot$', n)
    if m: return 48, 12, 0x1E88E5, ('one two three'.split().index(m.group(1)) + 1) * 16  # onboarding dots: a bar 1/3..3/3 long
    if n in FIXED: return 48, 48, FIXED[n], 'rect'
    if n in LIGHT: return 48, 48, 0xF1F3F6, 'rect'
    if n in FLAGS: return 48, 48, hue(n, .75, .9), 'circle'
    if n in ILLU: return 96, 96, hue(n, .2, .97), 'rect'
    k = re.sub(r'^background_|(_?keyboard|_rounded|2)$', '', n)
    if k in NAMED: return 48, 48, NAMED[k], 'rect'
    return 48, 48, hue(n, .55, .75), 'circle'
for n in names('drawable'):
    m, t = re.match(r'(shift|delete|enter|search)_(\w+)$', n), re.sub('_keyboard$', '', n)
    if m and m.group(2) in ICON:  # drawn at the key's size by KeyboardView, so scaled by density: 44x24dp
        labelled('src/main/res/drawable-xxhdpi/%s.png' % n, 132, 72, KEYS[m.group(1)][1 + ICON.index(m.group(2))], KEYS[m.group(1)][0], 36)
        continue
    if n in LABEL and LABEL[n][0] or t != n and t in THEME:
        labelled('src/main/res/drawable-nodpi/%s.png' % n, *((96, 96, LABEL[n][1], LABEL[n][0]) if n in LABEL else (320, 80, NAMED[t], THEME[t])))
        continue
    w, h, c, s = spec(n) if n not in LABEL else (48, 48, LABEL[n][1], 'circle')
    png('src/main/res/drawable-nodpi/%s.png' % n, s if isinstance(s, int) else w, h, c, 'rect' if isinstance(s, int) else s)
for n in names('mipmap'):
    png('src/main/res/mipmap-nodpi/%s.png' % n, 48, 48, 0x2962FF, 'circle' if 'round' in n else 'rect')
