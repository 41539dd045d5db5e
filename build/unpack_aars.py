#!/usr/bin/env python3
"""Unpacks AARs for a Maven build: their classes.jar and libs/*.jar go onto one class folder, their res/
(rewritten where aapt v1 rejects aapt2-only syntax), R.txt and package name into a folder each.
Usage: unpack_aars.py AAR_DIR CLASSES_DIR RES_DIR"""
import io, os, re, sys, zipfile

aar_dir, classes_dir, res_root = sys.argv[1:4]
os.makedirs(classes_dir, exist_ok=True)


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name == "META-INF/MANIFEST.MF" or re.search(r"META-INF/[^/]+\.(SF|RSA|DSA)$", name):
                continue
            target = os.path.join(classes_dir, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as out:
                out.write(jar.read(name))


def rewrite(path, text):
    if "/values" in path:
        text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
        text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    else:
        text = text.replace('="@id/', '="@+id/')
    return text


for aar in sorted(os.listdir(aar_dir)):
    if not aar.endswith(".aar"):
        continue
    folder = os.path.join(res_root, aar[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        for name in z.namelist():
            if name == "classes.jar" or re.fullmatch(r"libs/[^/]+\.jar", name):
                unjar(z.read(name))
            elif name.startswith("res/") and not name.endswith("/") or name == "R.txt":
                target = os.path.join(folder, name)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                data = z.read(name)
                if name.endswith(".xml"):
                    data = rewrite(name, data.decode("utf-8")).encode("utf-8")
                with open(target, "wb") as out:
                    out.write(data)
            elif name == "AndroidManifest.xml":
                package = re.search(rb'package="([^"]+)"', z.read(name)).group(1).decode()
                os.makedirs(folder, exist_ok=True)
                with open(os.path.join(folder, "package"), "w") as out:
                    out.write(package)
