#!/usr/bin/env python3
"""Fixes an AAR's res/ folder for Debian's aapt (API 29): the <id name=../> short form, android:lStar
(API 31), folders for API 30 and later, <macro> (aapt2 only: each @macro/x is replaced by its value),
formats given to android: attributes, dimensions in percent, attributes named twice
in one declare-styleable, and ids named before they are declared."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
for d in list(res.iterdir()):
    v = re.search(r'-v(\d+)', d.name)
    if v and int(v.group(1)) > 29:  # the framework apk here is API 29
        shutil.rmtree(d)
files = list(res.rglob('*.xml'))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text('utf-8')):
        macros[name] = value


def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if a and line.strip().endswith('/>'):
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


ids = set()
for f in files:
    text = old = f.read_text('utf-8')
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
    ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
    if text != old:
        f.write_text(text, 'utf-8')
# aapt 1 wants each @id/x that a layout names before its @+id/x declared
if ids:
    (res / 'values').mkdir(exist_ok=True)
    (res / 'values' / 'aar_ids.xml').write_text('<resources>\n' + ''.join(
        f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n', 'utf-8')
