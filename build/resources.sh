#!/usr/bin/env bash
# Run by pom.xml in generate-sources, from the project's root. It lays out what Maven compiles and tests:
# 1. each AAR's classes (and jars in its libs/) into target/classes, its res/ and manifest into target/aar-x/<name>/;
# 2. res/values/public.xml in a copy of src/main/res, pinning every resource that the hand-written R.java files name
#    and some res/ folder defines at the id those files give;
# 3. Debian's aapt packages that res with the AARs' into target/resources.apk (Robolectric reads it through
#    src/test/resources/com/android/tools/test_config.properties) and writes the R classes of the app, the AARs
#    and the packages whose R no file holds.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/res $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
res=() pkgs=(apache.rio.third com.cylevel.widgets com.syvadex.imageshowpickerview)
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  if [ -d "$d/res" ]; then
    # aapt 1 reads an id declared in values only as <item type="id">
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -r src/main/res $T/res
python3 - $T/res "${res[@]}" <<'PY'
import os, re, sys, glob
from xml.etree import ElementTree as ET
out, dirs = sys.argv[1], [sys.argv[1]] + sys.argv[3::2]
defined = {}
for d in dirs:
    for sub in os.listdir(d):
        kind = sub.split('-')[0]
        for f in glob.glob(os.path.join(d, sub, '*')):
            name = os.path.basename(f).split('.')[0]
            if f.endswith('.xml'):
                text = open(f, encoding='utf-8').read()
                for i in re.findall(r'@\+id/([\w.]+)', text):
                    defined[('id', i)] = i
            if kind != 'values':
                defined[(kind, name)] = name
                continue
            for e in ET.parse(f).getroot().iter():
                n = e.get('name')
                if not n or n.startswith('android:') or e.tag in ('public', 'declare-styleable', 'enum', 'flag'):
                    continue
                kind2 = {'item': e.get('type'), 'string-array': 'array', 'integer-array': 'array'}.get(e.tag, e.tag)
                if kind2:
                    defined[(kind2, n.replace('.', '_'))] = n
pins = {}
for r in glob.glob('src/main/java/**/R.java', recursive=True):
    kind = None
    for line in open(r, encoding='utf-8'):
        m = re.search(r'class (\w+)', line)
        if m and m.group(1) != 'R':
            kind = {'ResourceIds': 'id', 'ViewIds': 'id'}.get(m.group(1), m.group(1))
        m = re.search(r'(\w+) ?= ?(0x7f[0-9a-fA-F]{6}|21\d{8});', line)
        if m and kind and (kind, m.group(1)) in defined:
            pins[(kind, defined[(kind, m.group(1))])] = '0x%08x' % int(m.group(2), 0)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), rid in sorted(pins.items()):
        if kind == 'id':  # an id that only a library's layout makes with @+id is not yet defined here
            o.write(f'    <item type="id" name="{name}"/>\n')
        o.write(f'    <public type="{kind}" name="{name}" id="{rid}"/>\n')
    o.write('</resources>\n')
PY
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res "${res[@]}" -I $FRAMEWORK \
  -F $T/resources.apk -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
