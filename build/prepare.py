#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): python3 build/prepare.py BUILD_DIR [EXTRA_PATTERNS [PARTS]]

1. Assembles BUILD_DIR/src (links) from the part lists build/parts/*.txt plus EXTRA_PATTERNS:
   one pattern a line, relative to the repo root, ** and * allowed; '!' excludes; '#' comments.
   PARTS (comma-separated part names) takes only those part lists.
2. Unpacks each AAR that Maven copied to BUILD_DIR/aars: classes.jar and libs/*.jar into BUILD_DIR/classes.
3. Links the resources with aapt2 (AAR resources, src/main/res, stubs/res) against Debian's framework-res.apk into
   BUILD_DIR/resources.ap_, writes the libraries' R classes to BUILD_DIR/generated-sources/r, and points
   Robolectric at the result (com/android/tools/test_config.properties on the test class path).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOURCE_ROOTS = ["src/main/java/", "stubs/java/"]
APP_PACKAGE = "com.calvodor.nayo"
GIVEN_R = {APP_PACKAGE, "com.calvodor.nayo.lib", "com.yy.yyeva", "com.tencent.matrix.android.commons"}
EXTRA_R = ["com.netease.yunxin.kit.chatkit.ui"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# AARs built against the old support library, whose class references are moved to androidx here (as Jetifier does)
SUPPORT_AARS = ("refresh-", "okdownload-")
SUPPORT_NAMES = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def patterns(extra, only):
    lines = []
    for f in sorted(glob.glob(os.path.join(ROOT, "build/parts/*.txt"))):
        if only and os.path.basename(f)[:-4] not in only.split(","):
            continue
        lines += open(f, encoding="utf-8").read().splitlines()
    lines += extra.split()
    return [l.strip() for l in lines if l.strip() and not l.strip().startswith("#")]


def assemble(build):
    out = os.path.join(build, "src")
    shutil.rmtree(out, ignore_errors=True)
    chosen = set()
    for p in patterns(sys.argv[2] if len(sys.argv) > 2 else "", sys.argv[3] if len(sys.argv) > 3 else ""):
        neg = p.startswith("!")
        hits = glob.glob(os.path.join(ROOT, p.lstrip("!")), recursive=True)
        hits = {os.path.relpath(h, ROOT) for h in hits if h.endswith((".java", ".kt")) and os.path.isfile(h)}
        chosen = chosen - hits if neg else chosen | hits
    count = 0
    for rel in sorted(chosen):
        root = next((r for r in SOURCE_ROOTS if rel.startswith(r)), None)
        if root is None:
            sys.exit(f"prepare: {rel} is under no source root {SOURCE_ROOTS}")
        dest = os.path.join(out, rel[len(root):])
        if os.path.lexists(dest):
            sys.exit(f"prepare: {rel} stands twice in the source set")
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(ROOT, rel), dest)
        count += 1
    os.makedirs(out, exist_ok=True)
    print(f"prepare: {count} source files")


def to_androidx(data):
    """Rewrites the support-library names in a class file's constant pool."""
    out, pos = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_NAMES:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    return bytes(out + data[pos:])


def unpack_aars(build):
    classes = os.path.join(build, "classes")
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    libs = []
    for aar in sorted(glob.glob(os.path.join(build, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        resdir = os.path.join(build, "aar-res", name)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                        for c in j.namelist():
                            if c.endswith(".class") and name.startswith(SUPPORT_AARS):
                                dest = os.path.join(classes, c)
                                os.makedirs(os.path.dirname(dest), exist_ok=True)
                                with open(dest, "wb") as f:
                                    f.write(to_androidx(j.read(c)))
                            elif not c.endswith("/") and (not c.startswith("META-INF/") or c.endswith(".kotlin_module")):
                                j.extract(c, classes)
            if not os.path.isdir(resdir):
                members = [e for e in z.namelist() if e.startswith("res/") or e == "AndroidManifest.xml"]
                z.extractall(resdir, members)
        manifest = os.path.join(resdir, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1) \
            if os.path.exists(manifest) else None
        libs.append((name, resdir, package))
    shutil.rmtree(os.path.join(build, "aars"))  # Maven copies them anew each build; no stale version stays
    return libs


def aapt2(*args):
    r = subprocess.run(["aapt2", *args], capture_output=True, text=True)
    if r.returncode:
        raise RuntimeError(f"aapt2 {args[0]} failed:\n{r.stdout}{r.stderr}")
    return r


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) > 29


def compile_res(resdir, flat):
    dirs = [d for d in glob.glob(os.path.join(resdir, "*")) if os.path.isdir(d) and not too_new(d)]
    files = [f for d in dirs for f in glob.glob(os.path.join(d, "*")) if os.path.isfile(f)]
    if not files:
        return None
    staging = flat + ".d"
    shutil.rmtree(staging, ignore_errors=True)
    os.makedirs(staging)
    for f in files:
        dest = os.path.join(staging, os.path.basename(os.path.dirname(f)))
        os.makedirs(dest, exist_ok=True)
        shutil.copy(f, dest)
    aapt2("compile", "--dir", staging, "-o", flat)
    shutil.rmtree(staging)
    return flat


def link(build, libs):
    flats = os.path.join(build, "flat")
    os.makedirs(flats, exist_ok=True)
    inputs, packages = [], []
    for name, resdir, package in libs:
        flat = os.path.join(flats, name + ".zip")
        if not os.path.exists(flat):
            flat = compile_res(os.path.join(resdir, "res"), flat)
        if flat:
            inputs.append(flat)
        if package and package not in GIVEN_R and package not in packages:
            packages.append(package)
    own = []
    for res in ["src/main/res", "stubs/res"]:
        if os.path.isdir(os.path.join(ROOT, res)):
            flat = os.path.join(flats, "own-" + res.replace("/", "-") + ".zip")
            own.append(compile_res(os.path.join(ROOT, res), flat))
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ["link", "-I", FRAMEWORK, "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
            "--min-sdk-version", "21", "--target-sdk-version", "34", "--no-auto-version", "--auto-add-overlay",
            "--java", gen, "--extra-packages", ":".join(packages + EXTRA_R),
            "--output-text-symbols", os.path.join(build, "R.txt"),
            "-o", os.path.join(build, "resources.ap_")]
    for flat in inputs:
        args += ["-R", flat]
    args += [f for f in own if f]
    aapt2(*args)
    for package in GIVEN_R:
        path = os.path.join(gen, *package.split("."), "R.java")
        if os.path.exists(path):
            os.remove(path)


def native_stand_ins(build):
    """Builds stubs/native/empty.c as an empty shared library under each name of stubs/native/names.txt."""
    out = os.path.join(build, "native")
    os.makedirs(out, exist_ok=True)
    names = [l.strip() for l in open(os.path.join(ROOT, "stubs/native/names.txt")) if l.strip() and l[:2] != "//"]
    for name in names:
        subprocess.run(["gcc", "-shared", "-fPIC", "-o", os.path.join(out, "lib" + name + ".so"),
                        os.path.join(ROOT, "stubs/native/empty.c")], check=True)


def test_config(build):
    d = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.abspath(os.path.join(build, 'resources.ap_'))}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")
        assets = os.path.join(ROOT, "src/main/assets")
        if os.path.isdir(assets):
            f.write(f"android_merged_assets={assets}\n")


def main():
    build = os.path.abspath(os.path.join(ROOT, sys.argv[1]))
    assemble(build)
    libs = unpack_aars(build)
    try:
        link(build, libs)
    except RuntimeError as e:
        if os.environ.get("CI"):
            sys.exit(str(e))
        print("prepare: resources not linked (tests that need them will fail):\n" + str(e)[:4000])
    native_stand_ins(build)
    test_config(build)


if __name__ == "__main__":
    main()
