/*
 * Resolves AndroidX dependencies from Maven coordinates, unpacks them into class directories and
 * runs aapt to produce R.java files and resources.ap_. main reads k=v options into opt.
 * Resolution, unpacking and the recording of each AAR's manifest package in packages.properties
 * run only when the roots differ from those saved in roots.stamp; aapt runs on every call and
 * reads that file back. resolve walks the poms round by round, keeping the chosen version for each
 * group:artifact in best, and uses mvn's generated pom only to download poms and build the final
 * classpath. unpack passes jars to copyJar and AAR resource XML to filterXml.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Android build step for Maven, run by exec-maven-plugin (generate-sources) as `java AndroidPrep.java k=v...`.
 * 1. Resolves the AndroidX graph below `roots` / `testRoots` as Gradle would: highest version wins, the
 *    poms' exact ranges ([1.7.6]) are preferences, <dependencyManagement> entries are constraints, and a
 *    pom's <packaging> (not the depender's <type>) says aar or jar. Maven itself only downloads (and
 *    resolves the non-androidx leaves, e.g. guava, coroutines), through throw-away poms.
 * 2. Unpacks every AAR's classes.jar and every jar into target/classes (test roots: target/test-classes).
 * 3. Runs Debian's aapt over app + AAR resources: R.java for the app and every AAR package, resources.ap_.
 */
public class AndroidPrep {
  /**
   * Command-line options. Each argument is split at its first '=', so "a=b=c" gives key a and
   * value "b=c", and a repeated key keeps its last value.
   */
  static final Map<String, String> opt = new HashMap<>();
  /**
   * Both are set at the start of main; pom() and every output path resolve against them.
   */
  static Path repo, work;

  public static void main(String[] args) throws Exception {
    for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    // Whitespace is removed so roots split by "," still work when given over several lines or with
    // spaces after commas; a missing key becomes "", which resolve treats as no roots.
    for (String k : List.of("roots", "testRoots")) opt.put(k, opt.getOrDefault(k, "").replaceAll("\\s+", ""));
    repo = Paths.get(opt.get("repo"));
    work = Files.createDirectories(Paths.get(opt.get("work")));
    String key = opt.get("roots") + ";" + opt.get("testRoots");
    Path stamp = work.resolve("roots.stamp");
    // When the roots are unchanged, the class directories and packages.properties from the earlier
    // run are reused, and only aapt runs again.
    if (!Files.exists(stamp) || !Files.readString(stamp).equals(key)) {
      Map<String, String> main = new TreeMap<>();
      // The main graph is resolved first and passed as fixed, so test resolution skips those
      // group:artifacts and cannot change their versions.
      List<Path> files = resolve(opt.get("roots"), Map.of(), main, "main");
      List<Path> testFiles = resolve(opt.get("testRoots"), main, new TreeMap<>(), "test");
      // An artifact on both lists is unpacked only into the main classes directory.
      testFiles.removeAll(files);
      // Clearing the unpacked resources keeps AARs that are no longer resolved away from aapt.
      deleteTree(work.resolve("res"));
      Properties pkgs = new Properties();
      for (Path f : files) unpack(f, Paths.get(opt.get("classes")), pkgs);
      for (Path f : testFiles) unpack(f, Paths.get(opt.get("testClasses")), pkgs);
      try (Writer w = Files.newBufferedWriter(work.resolve("packages.properties"))) { pkgs.store(w, null); }
      // The stamp is written last, so a run that fails earlier leaves the stamp stale or missing,
      // and the next run does all the work again.
      Files.writeString(stamp, key);
      System.out.println("AndroidPrep: unpacked " + files.size() + " + " + testFiles.size() + " (test) artifacts");
    }
    aapt();
  }

  // ---- 1. resolution -----------------------------------------------------------------------
  /** fixed: g:a already chosen (the main graph, when resolving test roots); best: out, g:a -> version. */
  static List<Path> resolve(String roots, Map<String, String> fixed, Map<String, String> best, String tag)
      throws Exception {
    // With no roots there is nothing to resolve and Maven is not called.
    if (roots.isEmpty()) return new ArrayList<>();
    // constraints keeps the highest dependencyManagement version seen for each g:a. leaves
    // collects the non-androidx dependencies, keeping the highest version of each, for Maven to
    // resolve.
    Map<String, String> constraints = new HashMap<>(), leaves = new TreeMap<>();
    Map<String, Set<String>> seen = new HashMap<>(); // every version asked for, per g:a
    Set<String> done = new HashSet<>(), unavailable = new HashSet<>();
    List<String> todo = List.of(roots.split(","));
    for (String r : todo) want(best, seen, ga(r), r.split(":")[2], null);
    while (!todo.isEmpty()) {
      // Entries that were superseded or already processed are dropped. For example, if next holds
      // g:a:1.6.0 and g:a:1.7.0 and best says 1.7.0, only 1.7.0 is read. The ":" prefix keeps 11.0
      // from matching 1.0.
      todo = todo.stream().filter(gav -> gav.endsWith(":" + best.get(ga(gav))) && !done.contains(gav))
          .distinct().toList(); // only the version currently chosen for each g:a
      List<String> missing = todo.stream().filter(gav -> !Files.exists(pom(gav))).toList();
      // A single Maven run per round fetches every pom still missing.
      if (!missing.isEmpty()) mvn(missing, "pom", "tree"); // collecting downloads poms, tolerates misses
      List<String> next = new ArrayList<>();
      for (String gav : todo) {
        String ga = ga(gav);
        // Example: seen holds {1.5.0, 1.7.0} and 1.7.0 is absent, so best falls back to 1.5.0,
        // which is queued for the next round. If every seen version is absent, this throws.
        if (!Files.exists(pom(gav))) { // e.g. a constraint names a version this repository lacks
          System.err.println("AndroidPrep: " + gav + " is not in the repository, using an older version");
          unavailable.add(gav);
          best.put(ga, seen.get(ga).stream().filter(v -> !unavailable.contains(ga + ":" + v))
              .max(AndroidPrep::cmp).orElseThrow(() -> new IllegalStateException("no version of " + ga)));
          next.add(ga + ":" + best.get(ga));
          continue;
        }
        done.add(gav);
        Element project = xml(pom(gav)), dm = child(project, "dependencyManagement");
        for (Element d : children(dm == null ? null : child(dm, "dependencies"), "dependency")) {
          String dga = text(d, "groupId") + ":" + text(d, "artifactId"), v = version(d);
          // Example: once 1.8.0 is recorded, a later 1.7.0 entry for the same g:a is ignored.
          if (v.isEmpty() || (constraints.containsKey(dga) && cmp(v, constraints.get(dga)) <= 0)) continue;
          constraints.put(dga, v);
          // A constraint only raises a g:a that is already in the graph; it never adds a new one.
          if (best.containsKey(dga) && !unavailable.contains(dga + ":" + v)) want(best, seen, dga, v, next);
        }
        for (Element d : children(child(project, "dependencies"), "dependency")) {
          String g = text(d, "groupId"), dga = g + ":" + text(d, "artifactId"), v = version(d);
          if (text(d, "scope").matches("test|provided") || text(d, "optional").equals("true") || v.isEmpty()
              || g.equals("org.jetbrains.kotlin") || fixed.containsKey(dga)) continue; // Kotlin: the pom's own
          // The pom's own version is recorded before any constraint applies, so the fallback can
          // use it.
          if (g.startsWith("androidx.")) seen.computeIfAbsent(dga, k -> new HashSet<>()).add(v); // fallback
          String c = constraints.get(dga);
          // Example: the pom asks for 1.6.0 and the constraint says 1.7.0, so 1.7.0 is used unless
          // it is already known to be absent.
          if (c != null && cmp(c, v) > 0 && !unavailable.contains(dga + ":" + c)) v = c;
          if (g.startsWith("androidx.")) want(best, seen, dga, v, next);
          else if (!leaves.containsKey(dga) || cmp(v, leaves.get(dga)) > 0) leaves.put(dga, v);
        }
      }
      todo = next;
    }
    List<String> all = new ArrayList<>();
    for (var e : best.entrySet()) {
      // A packaging of "pom" adds no artifact. "aar" stays aar, and anything else, including a
      // missing packaging element, becomes jar.
      String gav = e.getKey() + ":" + e.getValue(), packaging = text(xml(pom(gav)), "packaging");
      if (!packaging.equals("pom")) all.add(gav + ":" + (packaging.equals("aar") ? "aar" : "jar"));
    }
    // The fifth part "transitive" tells mvn to let Maven resolve the dependencies of these leaves.
    for (var e : leaves.entrySet()) all.add(e.getKey() + ":" + e.getValue() + ":jar:transitive");
    Files.write(work.resolve(tag + "-resolved.txt"), all);
    Path cp = work.resolve(tag + "-classpath.txt");
    mvn(all, null, "build-classpath", "-Dmdep.outputFile=" + cp);
    List<Path> files = new ArrayList<>();
    // The output file holds one line of paths joined by the platform path separator; an empty line
    // gives an empty list.
    for (String f : Files.readString(cp).trim().split(File.pathSeparator)) if (!f.isEmpty()) files.add(Paths.get(f));
    return files;
  }

  /**
   * Every requested version goes into seen for the fallback. Only a strictly higher version
   * replaces best and is queued: with best at 1.6.0, asking for 1.5.0 only records it.
   */
  static void want(Map<String, String> best, Map<String, Set<String>> seen, String ga, String v, List<String> next) {
    seen.computeIfAbsent(ga, k -> new HashSet<>()).add(v);
    if (best.containsKey(ga) && cmp(v, best.get(ga)) <= 0) return;
    best.put(ga, v);
    if (next != null) next.add(ga + ":" + v);
  }

  /** Runs the dependency plugin on a throw-away pom listing g:a:v[:type[:transitive]]. */
  static void mvn(List<String> gavs, String type, String goal, String... extra) throws Exception {
    StringBuilder s = new StringBuilder("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>"
        + "<artifactId>android-deps</artifactId><version>0</version><dependencies>");
    // Entries without a fifth part exclude every transitive dependency, so Maven fetches exactly
    // the listed artifacts. Entries marked "transitive" exclude only org.jetbrains.kotlin. type
    // overrides the fourth part, so "pom" fetches only the pom.
    for (String gav : gavs) {
      String[] p = gav.split(":");
      s.append("<dependency><groupId>" + p[0] + "</groupId><artifactId>" + p[1] + "</artifactId><version>" + p[2]
          + "</version><type>" + (type != null ? type : p[3]) + "</type><exclusions><exclusion><groupId>"
          + (p.length > 4 ? "org.jetbrains.kotlin" : "*") + "</groupId><artifactId>*</artifactId></exclusion>"
          + "</exclusions></dependency>");
    }
    // Each call overwrites the same pom and log file.
    Path pom = work.resolve("deps-pom.xml"), log = work.resolve("mvn.log");
    Files.writeString(pom, s.append("</dependencies></project>").toString());
    List<String> cmd = new ArrayList<>(List.of(opt.get("mvn"), "-B", "-q", "-f", pom.toString(),
        "-Dmaven.repo.local=" + repo, "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:" + goal));
    if ("true".equals(opt.get("offline"))) cmd.add("-o");
    cmd.addAll(List.of(extra));
    // With quiet mode and output sent to the log, Maven prints nothing unless it fails.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    if (p.waitFor() != 0) {
      System.out.print(Files.readString(log));
      throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
  }

  static String ga(String gav) { String[] p = gav.split(":"); return p[0] + ":" + p[1]; }

  static Path pom(String gav) {
    String[] p = gav.split(":");
    // Standard repository layout, for example a.b:c:1.0 gives a/b/c/1.0/c-1.0.pom.
    return repo.resolve(p[0].replace('.', '/') + "/" + p[1] + "/" + p[2] + "/" + p[1] + "-" + p[2] + ".pom");
  }

  static String version(Element d) { // "[1.7.6]" -> "1.7.6"; property references are not followed
    // A range keeps its lower bound ("[1.0,2.0)" gives "1.0"). A property reference gives "",
    // which callers skip.
    String v = text(d, "version").replaceAll("[\\[\\]()]", "").split(",")[0];
    return v.contains("$") ? "" : v;
  }

  /** Numeric parts compare as numbers; a release beats its qualifiers (1.0 > 1.0-rc01 > 1.0-beta01). */
  static int cmp(String x, String y) {
    // Example: for 1.0 against 1.0-rc01, the third part is "" against "rc01", so the release wins.
    // For beta01 against rc01, the strings compare. For 1.10 against 1.9, the numbers compare: 10
    // > 9.
    String[] p = x.split("[.-]"), q = y.split("[.-]");
    for (int i = 0; i < Math.max(p.length, q.length); i++) {
      String s = i < p.length ? p[i] : "", t = i < q.length ? q[i] : "";
      if (s.equals(t)) continue;
      boolean sn = s.matches("\\d+"), tn = t.matches("\\d+");
      if (sn && tn) return Long.compare(Long.parseLong(s), Long.parseLong(t));
      if (s.isEmpty()) return tn ? -1 : 1;
      if (t.isEmpty()) return sn ? 1 : -1;
      return sn ? 1 : tn ? -1 : s.compareTo(t);
    }
    return 0;
  }

  // ---- 2. unpacking --------------------------------------------------------------------------
  static void unpack(Path file, Path classes, Properties pkgs) throws Exception {
    // The file's base name, usually artifact-version, serves as the resource folder name, the
    // packages.properties key and the tag for a clashing .kotlin_module.
    String name = file.getFileName().toString().replaceAll("\\.(aar|jar)$", "");
    if (!file.toString().endsWith(".aar")) {
      try (ZipFile zf = new ZipFile(file.toFile())) { // Kotlin multiplatform metadata-only jar: no classes
        if (zf.getEntry("META-INF/kotlin-project-structure-metadata.json") != null) return;
      }
      try (InputStream in = Files.newInputStream(file)) { copyJar(in, classes, name); }
      return;
    }
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(file))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        // Nested jars are read straight from the AAR stream; nothing is extracted first.
        if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) copyJar(z, classes, name);
        else if (n.startsWith("res/") && !e.isDirectory() && !noRes(name)) {
          // res/values/x.xml becomes res/<name>/values/x.xml under work.
          Path t = Files.createDirectories(work.resolve("res/" + name + "/" + n.substring(4)).getParent())
              .resolve(Paths.get(n).getFileName());
          byte[] b = z.readAllBytes();
          // XML is filtered before aapt sees it; other resources are copied byte for byte.
          Files.write(t, n.endsWith(".xml") ? filterXml(new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8) : b);
        } else if (n.equals("AndroidManifest.xml")) {
          // The manifest is read as text, and the first package="..." found is recorded under the
          // AAR's name.
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.readAllBytes(), StandardCharsets.UTF_8));
          if (m.find()) pkgs.setProperty(name, m.group(1));
        }
      }
    }
  }

  /** AARs whose resources aapt cannot read (aapt2-only forms): their classes only, for compiling. */
  static boolean noRes(String name) {
    // The match is a prefix plus "-", so the entry "foo" matches foo-1.2.aar but not
    // foobar-1.2.aar.
    for (String a : opt.getOrDefault("noRes", "").split(",")) if (!a.isBlank() && name.startsWith(a.trim() + "-")) return true;
    return false;
  }

  static void copyJar(InputStream in, Path out, String tag) throws IOException {
    // The stream is not closed, because closing it would close the enclosing AAR stream as well.
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      // Module descriptors, multi-release copies, manifests and signature files are left out of
      // the shared output directory.
      if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
          || n.matches("META-INF/[^/]+\\.(MF|SF|RSA|DSA|EC)")) continue;
      Path t = Files.createDirectories(out.resolve(n).getParent()).resolve(Paths.get(n).getFileName());
      byte[] b = z.readAllBytes();
      if (n.startsWith("META-INF/services/") && Files.exists(t)) { // ServiceLoader files are merged
        String old = Files.readString(t), add = new String(b, StandardCharsets.UTF_8);
        // The new text is appended only when the existing file does not already contain it.
        if (!old.contains(add.trim())) Files.writeString(t, old + "\n" + add);
        continue;
      }
      if (n.endsWith(".kotlin_module") && Files.exists(t) && !Arrays.equals(b, Files.readAllBytes(t)))
        t = t.resolveSibling(tag + "-" + t.getFileName()); // kotlinc reads every META-INF/*.kotlin_module
      Files.write(t, b);
    }
  }

  /**
   * Debian's aapt knows only the API-29 framework, so references to newer framework resources go: style
   * items and XML attributes naming a newer attribute (android:clipToOutline) or pointing at a newer resource
   * (@android:color/system_accent1_0), and values defined as one (these sit in -v31 folders, next to an older
   * default). A newer attribute in a declare-styleable (android:lStar) becomes a local attr "android_lStar",
   * so the R field that library code reads (R.styleable.ColorStateListItem_android_lStar) still exists.
   */
  static Set<String> framework;

  static String filterXml(String s) throws Exception {
    // The set is loaded once per run and holds type/name pairs such as attr/x.
    if (framework == null) {
      framework = new HashSet<>();
      Process p = new ProcessBuilder("aapt", "dump", "resources", opt.get("framework")).start();
      Matcher m = Pattern.compile(" android:(\\w+/[\\w.]+):").matcher(new String(p.getInputStream().readAllBytes()));
      while (m.find()) framework.add(m.group(1));
      if (p.waitFor() != 0 || framework.isEmpty()) throw new IllegalStateException("aapt dump failed");
    }
    // Group 1 is an android: name in attribute position (after whitespace or a quote, as in
    // name="android:x"). Groups 2 and 3 are a @ or ? reference, with its type when one is given.
    Matcher m = Pattern.compile("[\\s\"]android:(\\w+)|[@?]android:(\\w+/)?([\\w.]+)").matcher(s);
    Set<String> attrs = new HashSet<>(), refs = new HashSet<>();
    while (m.find()) {
      if (m.group(1) != null && !framework.contains("attr/" + m.group(1))) attrs.add(m.group(1));
      String ref = (m.group(2) == null ? "attr/" : m.group(2)) + m.group(3);
      // A bare ?android:x means attr/x. Recording it as "(attr/)?x" lets the removal match both
      // spellings.
      if (m.group(3) != null && !framework.contains(ref)) refs.add(ref.replace("attr/", "(attr/)?"));
    }
    for (String x : attrs) {
      // A declare-styleable entry becomes a local attr. The broad format lets it accept any value
      // a library sets.
      s = s.replaceAll("<attr name=\"android:" + x + "\"\\s*/>", "<attr name=\"android_" + x
          + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>");
      s = s.replaceAll("(?s)\\s*<item name=\"android:" + x + "\"[^>]*>.*?</item>", "");
      s = s.replaceAll("\\s+android:" + x + "=\"[^\"]*\"", "");
    }
    for (String r : refs) {
      // The lookahead stops color/a from also matching color/a_b.
      String ref = "[@?]android:" + r + "(?![\\w.])";
      // Removes an element whose whole body is the reference, such as a value defined as one. The
      // next line removes attributes that point at it.
      s = s.replaceAll("\\s*<([\\w-]+)\\b[^>]*>\\s*" + ref + "\\s*</\\1>", "");
      s = s.replaceAll("\\s+[\\w:]+=\"" + ref + "\"", "");
    }
    return s.replaceAll("<id\\b", "<item type=\"id\"").replace("</id>", "</item>"); // aapt2's <id name=".."/>
  }

  // ---- 3. aapt ---------------------------------------------------------------------------------
  static void aapt() throws Exception {
    Properties pkgs = new Properties();
    try (Reader r = Files.newBufferedReader(work.resolve("packages.properties"))) { pkgs.load(r); }
    Path gen = Paths.get(opt.get("gen"));
    // Deleting gen removes R.java files left by packages that are no longer present.
    deleteTree(gen);
    // --auto-add-overlay lets later -S folders add resources as well as override them. -m creates
    // package folders under gen.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", opt.get("manifest"), "-I", opt.get("framework"), "-J", Files.createDirectories(gen).toString(),
        "-F", work.resolve("resources.ap_").toString(), "-S", opt.get("res")));
    Set<String> extra = new TreeSet<>();
    // Names are sorted, so the -S order and the command stay the same from run to run.
    for (String name : new TreeSet<>(pkgs.stringPropertyNames())) {
      Path res = work.resolve("res").resolve(name);
      if (Files.isDirectory(res)) { cmd.addAll(List.of("-S", res.toString())); extra.add(pkgs.getProperty(name)); }
    }
    // aapt generates an R.java for each listed package, joined with ":".
    if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
  }

  // ---- xml / file helpers -----------------------------------------------------------------
  static Element xml(Path p) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile()).getDocumentElement();
  }

  static List<Element> children(Element e, String tag) {
    List<Element> l = new ArrayList<>();
    // A null element gives an empty list, so child() and text() can be chained on optional
    // elements.
    for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element c && c.getTagName().equals(tag)) l.add(c);
    return l;
  }

  static Element child(Element e, String tag) {
    List<Element> l = children(e, tag);
    return l.isEmpty() ? null : l.get(0);
  }

  static String text(Element e, String tag) {
    Element c = child(e, tag);
    // A missing element reads as "", which resolve relies on for scope, optional and packaging.
    return c == null ? "" : c.getTextContent().trim();
  }

  static void deleteTree(Path p) throws IOException {
    // Reverse path order deletes children before their directories.
    if (Files.exists(p)) try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
  }
}
