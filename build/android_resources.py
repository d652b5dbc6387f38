#!/usr/bin/env python3
"""Build step: copies the sources that are built, unpacks the AARs that Maven copied, compiles the resources with aapt and writes R classes.

Usage: android_resources.py TARGET_DIR FRAMEWORK_RES_APK ANDROID_ALL_JAR
- src/main/java less the paths listed in excluded-sources.txt is copied to TARGET/included-sources.
- AARs still built on the old support library are rewritten to AndroidX (build/Jetify.java).
- AAR classes (classes.jar, libs/*.jar) go into TARGET/classes (test AARs into TARGET/test-classes).
- Syntax that Debian's aapt 1 rejects is rewritten in the unpacked copies, never in src/.
- Framework resources newer than framework-res.apk (API 29) come from a stub package whose ids
  are read from android-all's android.R classes.
- aapt writes TARGET/app.ap_ (manifest, resources, assets) for Robolectric and R.txt, from which
  R.java is written for the app's packages (all symbols) and each AAR's package (its own symbols).
"""
import io, os, re, shutil, subprocess, sys, zipfile

TARGET, FRAMEWORK, ANDROID_ALL = sys.argv[1:4]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGE = "com.telvoro.app"
# Packages whose R the project's own code imports: they get every symbol.
PROJECT_PACKAGES = [APP_PACKAGE] + ["com.telvoro." + p for p in (
    "common", "base", "vip", "gift", "payment", "goodnum", "driftBottle", "voicechatroom", "maplib")] + [
    # Stand-in libraries' R packages that the code imports (their resources live in src/main/res too).
    "com.hjq.shape", "com.yuan.basemodule", "com.hyphenate.easeui", "me.relex.circleindicator",
    "com.flyjingfish.openimagelib", "com.dueeeke.videocontroller", "com.veldavan.face.nfc", "com.veldavan.face.ocr", "com.veldavan.face.verify"]
UNPACKED = os.path.join(TARGET, "aars-unpacked")
GEN = os.path.join(TARGET, "generated-sources", "r")
WORK = os.path.join(TARGET, "aapt")


def sync_sources():
    source = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(TARGET, "included-sources")
    with open(os.path.join(ROOT, "excluded-sources.txt"), encoding="utf-8") as fh:
        excluded = set(line.strip() for line in fh if line.strip())
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(source):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), source)
            if rel not in excluded:
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(source, rel), os.path.join(dest, rel))


def jetify(kind):
    """Rewrites, in place, the AARs whose classes still use the old support library (as Android's build does)."""
    folder = os.path.join(TARGET, "aars", kind)
    pending = []
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        path = os.path.join(folder, name)
        if name.endswith(".aar"):
            with zipfile.ZipFile(path) as aar:
                if "classes.jar" not in aar.namelist():
                    continue
                with zipfile.ZipFile(io.BytesIO(aar.read("classes.jar"))) as jar:
                    if any(b"android/support/" in jar.read(c) for c in jar.namelist() if c.endswith(".class")):
                        pending.append(path)
    if not pending:
        return
    tools = os.path.join(TARGET, "jetifier")
    classpath = os.pathsep.join(os.path.join(tools, j) for j in sorted(os.listdir(tools)))
    args = []
    for path in pending:
        args += [path, path + ".jetified"]
    result = subprocess.run(["java", "-cp", classpath, os.path.join(ROOT, "build", "Jetify.java")] + args,
                            capture_output=True, text=True)
    if result.returncode != 0:
        print(result.stdout + result.stderr)
        sys.exit("jetifier failed")
    for path in pending:
        os.replace(path + ".jetified", path)


def unpack(kind, classes_dir):
    folder = os.path.join(TARGET, "aars", kind)
    out = []
    if not os.path.isdir(folder):
        return out
    main = set(os.listdir(os.path.join(TARGET, "aars", "main"))) if kind != "main" else set()
    for name in sorted(os.listdir(folder)):
        # Test AARs that the main code also uses are on the test class path already, through target/classes
        if not name.endswith(".aar") or name in main:
            continue
        dest = os.path.join(UNPACKED, kind, name[:-4])
        with zipfile.ZipFile(os.path.join(folder, name)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        # The .kotlin_module files let Kotlin find the library's top-level functions (extensions)
                        if (member.endswith(".class") and not member.startswith("META-INF/")) or member.endswith(".kotlin_module"):
                            z.extract(member, classes_dir)
        out.append(dest)
    return out


def fix_values(text):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<macro\b[^>]*/>", "", text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            if os.path.basename(folder).startswith("values"):
                for f in files:
                    text = open(os.path.join(folder, f), encoding="utf-8").read()
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def expand_macros(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def fix_resources(res, macros):
    for folder, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(folder, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            new = expand_macros(text, macros)
            new = fix_values(new) if os.path.basename(folder).startswith("values") else \
                re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)


def android_constants():
    """Public framework attrs/colors/styles of android-all, by name, with their ids."""
    out = {}
    for kind in ("attr", "color", "style", "dimen", "drawable", "string", "id", "integer", "bool"):
        result = subprocess.run(["javap", "-constants", "-classpath", ANDROID_ALL, "android.R$" + kind],
                                capture_output=True, text=True)
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", result.stdout):
            out[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    return out


def stub_framework():
    """A package="android" apk declaring the public framework resources that android-all has and
    framework-res.apk (API 29) lacks, with their real ids."""
    folder = os.path.join(WORK, "android-stub")
    shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(os.path.join(folder, "res", "values"))
    with open(os.path.join(folder, "AndroidManifest.xml"), "w") as fh:
        fh.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    code, lines = run(["aapt", "dump", "resources", FRAMEWORK])
    present = set((k, n.replace(".", "_")) for k, n in
                  re.findall(r"spec resource 0x\w+ android:(\w+)/([\w.]+):", "\n".join(lines)))
    items, public = [], []
    for (kind, name), rid in sorted(android_constants().items()):
        if (kind, name) in present:
            continue
        if kind == "attr":
            items.append(f'<attr name="{name}" format="reference|color|dimension|float|integer|string|boolean|enum|flags"/>')
        elif kind == "color":
            items.append(f'<color name="{name}">#ff000000</color>')
        elif kind == "style":
            items.append(f'<style name="{name}"/>')
        elif kind == "dimen":
            items.append(f'<dimen name="{name}">0dp</dimen>')
        else:
            items.append(f'<item type="{kind}" name="{name}"/>')
        public.append(f'<public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
    with open(os.path.join(folder, "res", "values", "values.xml"), "w") as fh:
        fh.write("<resources>\n" + "\n".join(items + public) + "\n</resources>\n")
    apk = os.path.join(WORK, "android-stub.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
         "-S", os.path.join(folder, "res"), "-F", apk])
    return apk


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    lines = [l for l in (result.stdout + result.stderr).splitlines() if "ResourceType" not in l]
    return result.returncode, lines


def aapt(manifest, res_dirs, assets, stub, symbols):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest]
    for r in res_dirs:
        cmd += ["-S", r]
    if assets:
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK]
    if stub:
        cmd += ["-I", stub]
    cmd += ["-F", os.path.join(TARGET, "app.ap_"), "-J", symbols, "--output-text-symbols", symbols,
            "--non-constant-id"]
    return run(cmd)


def main():
    sync_sources()
    shutil.rmtree(UNPACKED, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(WORK, exist_ok=True)
    jetify("main")
    libs = unpack("main", os.path.join(TARGET, "classes"))
    unpack("test", os.path.join(TARGET, "test-classes"))
    lib_res, lib_packages = [], []
    for lib in libs:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            lib_res.append(res)
    macros = collect_macros(lib_res)
    for res in lib_res:
        fix_resources(res, macros)
    for lib in libs:
        manifest = os.path.join(lib, "AndroidManifest.xml")
        rtxt = os.path.join(lib, "R.txt")
        if os.path.isfile(manifest) and os.path.isfile(rtxt):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            lib_packages.append((package, rtxt))
    res_dirs = [d for d in [os.path.join(ROOT, "src/main/res")] if os.path.isdir(d)] + lib_res
    assets = os.path.join(ROOT, "src/main/assets")
    symbols = os.path.join(WORK, "symbols")
    shutil.rmtree(symbols, ignore_errors=True)
    os.makedirs(symbols)
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    code, lines = aapt(manifest, res_dirs, assets if os.path.isdir(assets) else None, stub_framework(), symbols)
    if code != 0:
        print("\n".join(lines[-60:]))
        sys.exit("aapt failed")
    write_r(os.path.join(symbols, "R.txt"), lib_packages)


def parse_rtxt(path):
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            entries.append(tuple(parts))
    return entries


def write_r(rtxt, lib_packages):
    app = parse_rtxt(rtxt)
    values = {(kind, name): (jtype, value) for jtype, kind, name, value in app}
    targets = {p: app for p in PROJECT_PACKAGES}
    for package, path in lib_packages:
        if package in targets:
            continue
        own = [(j, k, n, v) for j, k, n, v in parse_rtxt(path) if (k, n) in values]
        targets[package] = [(values[(k, n)][0], k, n, values[(k, n)][1]) for j, k, n, v in own]
    for package, entries in targets.items():
        by_kind = {}
        for jtype, kind, name, value in entries:
            by_kind.setdefault(kind, []).append((jtype, name, value))
        folder = os.path.join(GEN, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as fh:
            fh.write(f"package {package};\n\npublic final class R {{\n")
            for kind in sorted(by_kind):
                fh.write(f"  public static final class {kind} {{\n")
                for jtype, name, value in by_kind[kind]:
                    if jtype == "int[]":
                        fh.write(f"    public static final int[] {name} = {value.replace('{', '{').strip()};\n")
                    else:
                        fh.write(f"    public static final int {name} = {value};\n")
                fh.write("  }\n")
            fh.write("}\n")


main()
