#!/usr/bin/env python3
"""The build's resource step (Maven runs it in generate-sources, after the AARs are copied to target/aars).

1. Unpacks each AAR into target/aar/<name>, and its classes.jar (and libs/*.jar) into target/classes
   (the test-scoped ones, copied to target/test-aars, into target/test-classes).
2. Rewrites the aapt2-only <id name="x"/> tags in the AARs' values for Debian's aapt v1.
3. Links src/main/res with every AAR's res against framework-res.apk: writes the R classes (constant
   ids) of com.melrovex.app, each library package and in.dortarix.ec.sdk to
   target/generated-sources/r, and the linked resources to target/resources.ap_.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), ".."))
target = os.path.join(base, "target")
aars, unpacked = os.path.join(target, "aars"), os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
res, assets = os.path.join(base, "src", "main", "res"), os.path.join(base, "src", "main", "assets")
framework = "/usr/share/android-framework-res/framework-res.apk"
own_packages = ["in.dortarix.ec.sdk"]

def unjar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, into)

shutil.rmtree(unpacked, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
packages, res_dirs = [], []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith(".aar"):
        continue
    out = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        z.extractall(out)
    libs = os.path.join(out, "libs")
    jars = [os.path.join(out, "classes.jar")]
    jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")] if os.path.isdir(libs) else []
    for jar in jars:
        if os.path.isfile(jar):
            unjar(jar, classes)
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
    if package not in packages:
        packages.append(package)
    r = os.path.join(out, "res")
    if os.path.isdir(r) and os.listdir(r):
        res_dirs.append(r)
        for d in os.listdir(r):
            if not d.startswith("values"):
                continue
            for f in os.listdir(os.path.join(r, d)):
                p = os.path.join(r, d, f)
                text = open(p, encoding="utf-8").read()
                fixed = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    open(p, "w", encoding="utf-8").write(fixed)

test_aars = os.path.join(target, "test-aars")
for name in os.listdir(test_aars) if os.path.isdir(test_aars) else []:
    with zipfile.ZipFile(os.path.join(test_aars, name)) as z:
        z.extract("classes.jar", os.path.join(unpacked, name[:-4]))
    unjar(os.path.join(unpacked, name[:-4], "classes.jar"), os.path.join(target, "test-classes"))

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", res]
for r in res_dirs:
    cmd += ["-S", r]
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", framework, "-J", gen, "--extra-packages", ":".join(packages + own_packages),
        "-F", os.path.join(target, "resources.ap_")]
if subprocess.run(cmd).returncode:
    sys.exit("aapt failed")

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(target, 'resources.ap_')}\n"
            "android_custom_package=com.melrovex.app\n")
