#!/usr/bin/env python3
"""Compiles the app's res with the unpacked AARs' res into one resource package with Debian's aapt v1,
keeping every id that the first commit's R.java holds, and writes an R class for each library package.
Usage: aapt.py APP_SRC_MAIN AAR_RES_DIR OUT_DIR"""
import os, re, subprocess, sys

src_main, aar_res, out = [os.path.abspath(a) for a in sys.argv[1:4]]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(src_main, "AndroidManifest.xml")
app_r = os.path.join(src_main, "java/com/example/spellcheckerkeyboard/R.java")

libs = sorted(d for d in os.listdir(aar_res) if os.path.isdir(os.path.join(aar_res, d, "res")))
first = [d for p in ("material-", "appcompat-") for d in libs if d.startswith(p)]
libs = first + [d for d in libs if d not in first]
lib_res = [arg for d in libs for arg in ("-S", os.path.join(aar_res, d, "res"))]


def aapt(*extra):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK, *extra]
    subprocess.run(cmd, check=True)


# Pass 1: which resources exist.
os.makedirs(out, exist_ok=True)
all_xml = os.path.join(out, "all.xml")
aapt("-S", os.path.join(src_main, "res"), *lib_res, "-P", all_xml)
existing = set(re.findall(r'<public type="(\w+)" name="([^"]+)"', open(all_xml).read()))

# public.xml pins R.java's ids: for the resources that exist, and for every id.
pinned = []
for kind, body in re.findall(r"class (\w+) \{(.*?)\n    \}", open(app_r).read(), re.S):
    for name, value in re.findall(r"int (\w+) = (\d+);", body):
        res_name = name.replace("_", ".") if kind == "style" else name
        if kind == "id":
            pinned.append(f'  <item type="id" name="{name}"/>')
        elif (kind, res_name) not in existing:
            continue
        pinned.append(f'  <public type="{kind}" name="{res_name}" id="0x{int(value):08x}"/>')
public_dir = os.path.join(out, "public-res/values")
os.makedirs(public_dir, exist_ok=True)
with open(os.path.join(public_dir, "public.xml"), "w") as f:
    f.write("<resources>\n" + "\n".join(pinned) + "\n</resources>\n")

# Pass 2: the resource package, and R.txt with every final id.
symbols = os.path.join(out, "symbols")
os.makedirs(symbols, exist_ok=True)
os.makedirs(os.path.join(out, "r-scratch"), exist_ok=True)
aapt("-S", os.path.dirname(public_dir), "-S", os.path.join(src_main, "res"), *lib_res,
     "-A", os.path.join(src_main, "assets"), "-F", os.path.join(out, "resources.ap_"),
     "-m", "-J", os.path.join(out, "r-scratch"), "--output-text-symbols", symbols)
final = {}
for line in open(os.path.join(symbols, "R.txt")):
    java_type, kind, name, value = line.rstrip("\n").split(" ", 3)
    final[(kind, name)] = (java_type, value)

# One R class for each library package, from its AAR's symbols and the final ids.
per_package = {}
for d in libs + [d for d in os.listdir(aar_res) if d not in libs]:
    folder = os.path.join(aar_res, d)
    if not os.path.exists(os.path.join(folder, "R.txt")):
        continue
    package = open(os.path.join(folder, "package")).read().strip()
    for line in open(os.path.join(folder, "R.txt")):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            per_package.setdefault(package, set()).add((parts[1], parts[2]))
gen = os.path.join(out, "generated-r")
for package, names in per_package.items():
    classes = {}
    for kind, name in sorted(names):
        java_type, value = final[(kind, name)]
        value = value.replace("{", "new int[] {") if java_type == "int[]" else value
        classes.setdefault(kind, []).append(f"    public static final {java_type} {name} = {value};")
    body = "".join(f"  public static final class {k} {{\n" + "\n".join(v) + "\n  }\n" for k, v in classes.items())
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")

# Robolectric finds the manifest and the resource package through this file on the test class path.
config = os.path.join(out, "test-config/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(out, 'resources.ap_')}\n"
            "android_custom_package=com.example.spellcheckerkeyboard\n")
