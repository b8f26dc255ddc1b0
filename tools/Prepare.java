// The Android part of the Maven build, run by exec-maven-plugin as `java tools/Prepare.java <basedir>`.
// 1. Unpacks each AAR's classes.jar and libs/*.jar onto the class path (target/classes; test-only
//    AARs into target/test-classes) and copies its res/ under target/lib-res, rewritten so that
//    Debian's aapt (API 29 framework) links it.
// 2. Runs aapt over the app's res/ and the libraries' into target/resources.ap_ and writes R for the
//    app package, for app.R and com.tortalin.android.core.R (the code imports all three) and for every
//    library package; writes Robolectric's test_config.properties.
// 3. Copies src/main/java, less the files that not-built.txt lists, to target/app-src.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns library archives and the app's resources into class files, a linked resource package,
 * generated R sources and a source tree for compilation. main re-unpacks the archives only when
 * their sorted list differs from the recorded stamp, then links resources and copies sources.
 * linkResources reads the dirs.txt, packages.txt and per-library R.txt files that unpackAars
 * leaves under lib-res. copySources reads the r-src tree that linkResources writes. So the three
 * steps must run in this order, and all of them resolve paths against the static base and target
 * set at the start of main.
 */
public class Prepare {
    static final String APP_PACKAGE = "com.tortalin.firstluxury";
    /**
     * The app's generated R is written again under each of these packages with only its package
     * line changed, so code in any of them sees the same ids and values.
     */
    static final String[] APP_R_ALIASES = {"app", "com.tortalin.android.core", "com.tortalin.firstluxury.ui"};
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Highest -vNN folder qualifier that tooNew lets through when library resources are unpacked.
     */
    static final int MAX_API = 29;

    /**
     * Assigned once in main before any other method runs; every step resolves its paths against
     * them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> aars = new ArrayList<>();
        // Entries are split on the platform path separator and blank pieces are skipped, so an
        // empty aars.txt gives an empty list rather than a bogus path.
        for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p));
        }
        // Sorting makes the stamp text depend only on which archives are listed, not on their
        // order, and fixes the order in which macros and resource directories are gathered.
        Collections.sort(aars);
        Path libRes = target.resolve("lib-res");
        Path stamp = libRes.resolve("stamp.txt");
        String want = aars.toString();
        // When the stamp matches, lib-res is reused as is, including the ids.txt cache; class
        // files are unpacked only in this branch, so class output from an earlier run is relied
        // on.
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(want)) {
            deleteTree(libRes);
            unpackAars(aars, libRes);
            // The stamp is written last, so a run that fails while unpacking leaves no matching
            // stamp and the next run unpacks again.
            Files.writeString(stamp, want);
        }
        linkResources(libRes);
        copySources();
    }

    // ---- 1. the AARs ----

    static void unpackAars(List<Path> aars, Path libRes) throws IOException {
        // Shared by all archives: a macro name defined in two of them keeps the definition found
        // later in sorted order.
        Map<String, String> macros = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        StringBuilder packages = new StringBuilder();
        for (Path aar : aars) {
            // Example: "core-1.2.aar" gives key "core-1.2", which names the res folder under
            // lib-res and prefixes the copied "core-1.2.R.txt".
            String key = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // The test-only check matches forward slashes in the archive path.
            boolean testOnly = aar.toString().contains("/androidx/test/");
            Path classes = target.resolve(testOnly ? "test-classes" : "classes");
            Path res = libRes.resolve(key);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        Path out = res.resolve(n.substring(4));
                        // The check uses the entry's parent folder, e.g. res/values-v31/values.xml
                        // gives "values-v31", which tooNew rejects.
                        if (tooNew(out.getParent().getFileName().toString())) continue;
                        Files.createDirectories(out.getParent());
                        // Copying without replace relies on main having deleted lib-res before
                        // unpacking.
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(libRes);
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, libRes.resolve(key + ".R.txt")); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        // Takes the first package attribute in the manifest text; an archive
                        // without one adds no line, so no library R is generated for it.
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) packages.append(key).append(' ').append(pm.group(1)).append('\n');
                    }
                }
            }
            // Macros are collected from every archive before any rewriting at the end, so a macro
            // used in one library but defined in another is still inlined.
            if (Files.isDirectory(res)) {
                resDirs.add(res);
                collectMacros(res, macros);
            }
        }
        Files.createDirectories(libRes);
        Files.writeString(libRes.resolve("packages.txt"), packages.toString());
        for (Path res : resDirs) rewriteRes(res, macros);
        // One directory per line in sorted archive order; linkResources passes them to aapt as -S
        // in this order.
        Files.write(libRes.resolve("dirs.txt"), resDirs.stream().map(Path::toString).collect(Collectors.toList()));
    }

    static void unzipJar(InputStream jarStream, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(jarStream);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifest and signature entries are skipped, so only classes and plain resources
            // reach the shared output directory.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Copies just the current entry; a later jar's entry with the same name replaces the
            // earlier one.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A resource folder qualified for an API level above the framework's: aapt can't link it. */
    static boolean tooNew(String folder) {
        // Examples: "drawable-v31" gives 31 > 29 and is rejected; "values-night-v21" passes; a
        // folder with no -vNN qualifier passes.
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) > MAX_API;
    }

    /**
     * DOTALL lets a macro body span lines; the lazy body stops at the first closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static void rewriteRes(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            String s = read(f), t = s;
            // 1. macros inlined
            t = MACRO.matcher(t).replaceAll("");
            if (t.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            // These rewrites apply only in folders whose name starts with "values", qualified ones
            // such as values-v21 included.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // 2. <id name="x"/> as an item
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // 3. fractions and bare numbers as dimens
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+)\\s*</dimen>",
                        "<item type=\"dimen\" format=\"float\" name=\"$1\">$2</item>");
                // 4. framework attributes declared again take no format
                t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // 6. android:lStar (API 31): a local attribute keeps the styleable's index
                t = t.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                t = t.replaceAll("<item\\s+name=\"android:lStar\"[^>]*>[^<]*</item>", "");
            }
            // Runs on every XML file, not only values, removing any lStar attribute setting in
            // layouts and drawables too.
            t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Files are written back only when a rewrite changed them.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    // ---- 2. aapt, R and Robolectric's config ----

    static void linkResources(Path libRes) throws IOException, InterruptedException {
        Path appRes = base.resolve("src/main/res");
        Path gen = target.resolve("res-gen");
        // res-gen is rebuilt from scratch on each run, so the app resource copy never keeps stale
        // files.
        deleteTree(gen);
        // 8. aapt v1 has no navigation type: the graphs go under xml/ and an item keeps R.navigation
        Path appResCopy = gen.resolve("app-res");
        StringBuilder navItems = new StringBuilder();
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> all = Files.walk(appRes)) {
                for (Path p : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = appRes.relativize(p);
                    String folder = rel.getParent().toString();
                    Path out = appResCopy.resolve(rel);
                    // Only the unqualified "navigation" folder is moved; e.g. navigation/main.xml
                    // becomes xml/navigation__main.xml plus a navigation item "main" pointing at
                    // @xml/navigation__main.
                    if (folder.equals("navigation")) {
                        String name = p.getFileName().toString().replaceAll("\\.xml$", "");
                        out = appResCopy.resolve("xml/navigation__" + name + ".xml");
                        navItems.append("  <item type=\"navigation\" name=\"").append(name)
                                .append("\">@xml/navigation__").append(name).append("</item>\n");
                    }
                    Files.createDirectories(out.getParent());
                    Files.copy(p, out);
                }
            }
        }
        // 7. forward @id references: every @+id/x declared up front
        Set<String> ids = new TreeSet<>();
        List<Path> libDirs = new ArrayList<>();
        for (String d : Files.readAllLines(libRes.resolve("dirs.txt"))) libDirs.add(Paths.get(d));
        Path libIds = libRes.resolve("ids.txt");
        // Library ids are cached in lib-res and recomputed only after main clears lib-res; app ids
        // are always collected fresh.
        if (!Files.exists(libIds)) {
            Set<String> l = new TreeSet<>();
            for (Path d : libDirs) collectIds(d, l);
            Files.write(libIds, l);
        }
        ids.addAll(Files.readAllLines(libIds));
        collectIds(appResCopy, ids);
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) values.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        values.append(navItems).append("</resources>\n");
        Path genValues = gen.resolve("ids/values/ids.xml");
        Files.createDirectories(genValues.getParent());
        Files.writeString(genValues, values.toString());

        Path rGen = gen.resolve("r");
        Path symbols = gen.resolve("symbols");
        Files.createDirectories(rGen);
        Files.createDirectories(symbols);
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // -m with -J writes R.java under package folders; --auto-add-overlay lets later -S folders
        // add resources the earlier ones lack. aapt gives the first match found among -S folders
        // precedence, so app resources (added first) override generated and library ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rGen.toString(),
                "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        if (Files.isDirectory(appResCopy)) { cmd.add("-S"); cmd.add(appResCopy.toString()); }
        cmd.add("-S"); cmd.add(gen.resolve("ids").toString());
        for (Path d : libDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt's output goes to the build log; a non-zero exit stops the build before any R is
        // written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R for the app package and its two other names
        Path src = target.resolve("r-src");
        deleteTree(src);
        String appR = read(rGen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"));
        writeR(src, APP_PACKAGE, appR);
        for (String alias : APP_R_ALIASES) {
            // Only the first package declaration is replaced, and quoting keeps the dots in the
            // package name literal.
            writeR(src, alias, appR.replaceFirst("package " + Pattern.quote(APP_PACKAGE) + ";", "package " + alias + ";"));
        }
        // R for each library package: its own R.txt's entries with the linked ids
        Map<String, String> linked = new HashMap<>();
        // Symbol lines look like "int id foo 0x7f0a0001" or "int[] styleable Bar { ... }"; the
        // split limit of 4 keeps a styleable's whole array as the fourth part, and "type name" is
        // the key.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] w = line.split(" ", 4);
            if (w.length == 4) linked.put(w[1] + " " + w[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (String line : Files.readAllLines(libRes.resolve("packages.txt"))) {
            String[] w = line.split(" ");
            Path txt = libRes.resolve(w[0] + ".R.txt");
            // The app's own package and archives without an R.txt are skipped; archives sharing a
            // package merge into one key set.
            if (w[1].equals(APP_PACKAGE) || !Files.exists(txt)) continue;
            Set<String> keys = byPackage.computeIfAbsent(w[1], k -> new TreeSet<>());
            for (String l : Files.readAllLines(txt)) {
                String[] x = l.split(" ", 4);
                // A library keeps only entries that the link produced, and their values come from
                // the linked symbols, so ids match the resource package.
                if (x.length == 4 && linked.containsKey(x[1] + " " + x[2])) keys.add(x[1] + " " + x[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String k : e.getValue()) {
                String[] w = linked.get(k).split(" ", 4);
                // Example: "int[] styleable Bar { 0x7f010001 }" becomes "public static final int[]
                // Bar = { 0x7f010001 };"; other lines become int constants.
                String decl = w[0].equals("int[]")
                        ? "    public static final int[] " + w[2] + " = " + w[3] + ";\n"
                        : "    public static final int " + w[2] + " = " + w[3] + ";\n";
                types.computeIfAbsent(w[1], t -> new StringBuilder()).append(decl);
            }
            StringBuilder r = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                r.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            writeR(src, e.getKey(), r.append("}\n").toString());
        }

        // Written under test-classes so the file sits on the test class path at com/android/tools.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static void collectIds(Path dir, Set<String> ids) throws IOException {
        if (!Files.isDirectory(dir)) return;
        Pattern id = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path f : xmlFiles(dir)) {
            Matcher m = id.matcher(read(f));
            while (m.find()) ids.add(m.group(1));
        }
    }

    static void writeR(Path src, String pkg, String text) throws IOException {
        Path out = src.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, text);
    }

    // ---- 3. the sources ----

    static void copySources() throws IOException {
        Set<String> notBuilt = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("not-built.txt"))) {
            // Text after # is removed; entries must equal paths relative to src/main/java, such as
            // com/example/Foo.java, and a directory entry excludes nothing.
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) notBuilt.add(line);
        }
        Path out = target.resolve("app-src");
        deleteTree(out);
        Path java = base.resolve("src/main/java");
        try (Stream<Path> all = Files.walk(java)) {
            for (Path p : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = java.relativize(p).toString();
                if (notBuilt.contains(rel)) continue;
                Path o = out.resolve(rel);
                Files.createDirectories(o.getParent());
                Files.copy(p, o);
            }
        }
        // R sources are copied after the app sources and replace existing files, so an R.java in
        // src/main/java for the same package is overwritten.
        Path r = target.resolve("r-src");
        try (Stream<Path> all = Files.walk(r)) {
            for (Path p : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path o = out.resolve(r.relativize(p).toString());
                Files.createDirectories(o.getParent());
                Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- helpers ----

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> all = Files.walk(dir)) {
            // The walk is recursive and includes the starting directory's subfolders; the stream
            // is closed before returning.
            return all.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> all = Files.walk(p)) {
            // Reverse path order deletes children before their parent directories; a missing path
            // returns early without error.
            for (Path x : all.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
