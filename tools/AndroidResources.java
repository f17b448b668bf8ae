// Android resource + AAR step for a Maven build without the Android Gradle plugin.
// Run by exec-maven-plugin in generate-sources as a single-file Java program:
//   java tools/AndroidResources.java key=value ...
// Needs only the JDK and Debian's `aapt` (v1).
//
// What it does:
//  1. unzips every AAR (aars=/testAars= path lists from dependency:build-classpath); classes.jar and
//     libs/*.jar go into classesDir (target/classes), those of test-only AARs into testClassesDir;
//  2. rewrites library (and app) res where aapt v1 is stricter than AAPT2 (see normalize(),
//     inlineMacros(), stageAppRes(), generated_ids.xml);
//  3. runs `aapt package` over app res + all library res (overlays), producing the resources .ap_
//     Robolectric loads and the symbol table (R.txt), from which it writes R.java for the app package
//     and the packages in extraRPackages (all symbols) and for every library package (the symbols its
//     AAR's R.txt lists, app's ids). The tree holds its own view binding classes.
// Skips all of it when no input changed (target/android/work/stamp.txt).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidResources {
  static Map<String, String> opt = new HashMap<>();

  static Path p(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
    return Paths.get(v);
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path work = p("workDir");
    Path manifest = p("manifest"), appRes = p("res"), assets = p("assets");
    Path genDir = p("genDir"), apk = p("apk"), classes = p("classesDir"), testClasses = p("testClassesDir");
    String framework = opt.get("framework");
    String aapt = opt.getOrDefault("aapt", "aapt");

    // AAR paths in the local repository, from dependency:build-classpath (compile+runtime / all scopes)
    List<Path> mainAars = paths(opt.getOrDefault("aars", ""));
    List<Path> testOnlyAars = paths(opt.getOrDefault("testAars", ""));
    testOnlyAars.removeAll(mainAars);

    // Up-to-date check over all inputs.
    String stamp = fingerprint(mainAars, testOnlyAars, manifest, appRes, assets, framework, opt.toString());
    Path stampFile = work.resolve("stamp.txt");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
        && Files.isDirectory(genDir) && Files.exists(classes.resolve(".aar-classes"))) {
      System.out.println("[android] up to date");
      return;
    }
    deleteTree(work);
    deleteTree(genDir);
    Files.createDirectories(work);
    // forget classes extracted by an earlier run (e.g. another dependency set), keep compiled app classes
    for (Path dir : List.of(classes, testClasses)) {
      Path list = dir.resolve(".aar-classes");
      if (!Files.exists(list)) continue;
      for (String rel : Files.readAllLines(list)) Files.deleteIfExists(dir.resolve(rel));
      Files.delete(list);
    }

    // 1. AARs: unzip, extract classes
    List<Path> libDirs = new ArrayList<>();
    Set<String> dirNames = new HashSet<>();
    for (Path aar : mainAars) {
      String name = strip(aar);
      while (!dirNames.add(name)) name = name + "_";
      Path d = work.resolve("aars").resolve(name);
      unzip(aar, d);
      extractJars(d, classes);
      libDirs.add(d);
    }
    for (Path aar : testOnlyAars) {
      Path d = work.resolve("test-aars").resolve(strip(aar));
      unzip(aar, d);
      extractJars(d, testClasses);
    }
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    Files.write(classes.resolve(".aar-classes"), extracted.getOrDefault(classes, List.of()));
    Files.write(testClasses.resolve(".aar-classes"), extracted.getOrDefault(testClasses, List.of()));

    // 2. library resources: normalize for aapt v1
    List<Path> libRes = new ArrayList<>();
    TreeSet<String> packages = new TreeSet<>();
    String appPackage = attr(Files.readString(manifest), "package");
    Map<String, String> macros = new HashMap<>();
    for (Path d : libDirs) {
      Path res = d.resolve("res");
      Path mf = d.resolve("AndroidManifest.xml");
      if (!Files.exists(mf)) continue;
      String pkg = attr(Files.readString(mf), "package");
      boolean hasRes = Files.isDirectory(res) && !list(res, "").isEmpty();
      Path rtxt = d.resolve("R.txt");
      // R.txt lists what the library's code may reference (empty: no R class); no R.txt: all symbols
      boolean usesR = Files.exists(rtxt) ? Files.size(rtxt) > 0 : hasRes;
      if (usesR && pkg != null && !pkg.equals(appPackage)) packages.add(pkg);
      if (hasRes) {
        libRes.add(res);
        normalize(res, macros);
      }
    }
    inlineMacros(libRes, macros);

    // app res: staged copy (aapt v1 knows no res/navigation: it becomes res/xml, see stageAppRes)
    Path stagedAppRes = work.resolve("app-res");
    Set<String> navNames = stageAppRes(appRes, stagedAppRes);
    if (Files.isDirectory(stagedAppRes)) normalize(stagedAppRes, macros);
    inlineMacros(List.of(stagedAppRes), macros);
    appRes = stagedAppRes;

    // ids referenced as @id/x before any @+id/x defines them: aapt v1 fails, AAPT2 doesn't.
    TreeSet<String> ids = new TreeSet<>();
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    List<Path> allRes = new ArrayList<>(libRes);
    if (Files.isDirectory(appRes)) allRes.add(0, appRes);
    for (Path r : allRes)
      for (Path f : walk(r, ".xml")) {
        Matcher m = plusId.matcher(Files.readString(f, StandardCharsets.UTF_8));
        while (m.find()) ids.add(m.group(1));
      }
    Path genRes = work.resolve("gen-res");
    Files.createDirectories(genRes.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(genRes.resolve("values/generated_ids.xml"), sb.append("</resources>\n").toString());

    // 3. aapt package
    Files.createDirectories(genDir);
    Files.createDirectories(apk.getParent());
    // aapt's own R.java (-J) is not used: for ~40 --extra-packages it is ~180 MB of sources. We write R.java
    // from its symbol table (--output-text-symbols) instead.
    Path aaptJ = work.resolve("aapt-java");
    Files.createDirectories(aaptJ);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", aaptJ.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("-S"); cmd.add(genRes.toString());
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new RuntimeException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
    }
    // R classes: app package gets every symbol; each library package gets the symbols its AAR R.txt lists
    // (what AGP does), with the app's final ids. Names that exist only in res/navigation get an R.navigation alias.
    Map<String, Map<String, String>> symbols = readSymbols(work.resolve("R.txt"), null);
    addNewerFrameworkAttrs(symbols.getOrDefault("styleable", new TreeMap<>()));
    writeR(genDir, appPackage, symbols, navNames);
    Map<String, Map<String, Map<String, String>>> libSymbols = new TreeMap<>();
    for (Path d : libDirs) {
      Path mf = d.resolve("AndroidManifest.xml"), rtxt = d.resolve("R.txt");
      if (!Files.exists(mf)) continue;
      String pkg = attr(Files.readString(mf), "package");
      if (pkg == null || !packages.contains(pkg)) continue;
      Map<String, Map<String, String>> lib = Files.exists(rtxt) && Files.size(rtxt) > 0 ? readSymbols(rtxt, symbols) : symbols;
      Map<String, Map<String, String>> acc = libSymbols.computeIfAbsent(pkg, k -> new TreeMap<>());
      lib.forEach((type, entries) -> acc.computeIfAbsent(type, k -> new TreeMap<>()).putAll(entries));
    }
    for (Map.Entry<String, Map<String, Map<String, String>>> e : libSymbols.entrySet())
      writeR(genDir, e.getKey(), e.getValue(), Set.of());
    // packages of the app's own modules that share its R (same ids)
    for (String pkg : opt.getOrDefault("extraRPackages", "").split(","))
      if (!pkg.isBlank()) writeR(genDir, pkg.trim(), symbols, navNames);
    Files.writeString(stampFile, stamp);
    System.out.printf("[android] %d AARs (%d with res, %d R packages), %d test-only AARs, aapt ok, %d ms%n",
        mainAars.size(), libRes.size(), packages.size() + 1, testOnlyAars.size(), System.currentTimeMillis() - t0);
  }

  // ---- aapt v1 compatibility rewrites of library res (AAPT2-only syntax) ----
  static void normalize(Path res, Map<String, String> macros) throws Exception {
    // Resources for frameworks newer than API 29 (-v30 and up) name what framework-res.apk lacks
    // (android:lStar, @android:color/system_*); a device of API 29 never reads them either.
    for (Path d : list(res, ""))
      if (d.getFileName().toString().matches(".*-v(3\\d|[4-9]\\d)(-.*)?")) deleteTree(d);
    for (Path f : walk(res, ".xml")) {
      if (!f.getParent().getFileName().toString().startsWith("values")) {
        String t = Files.readString(f, StandardCharsets.UTF_8);
        if (t.contains("android:lStar")) Files.writeString(f, t.replaceAll("\\s*android:lStar=\"[^\"]*\"", ""));
        continue;
      }
      String text = Files.readString(f, StandardCharsets.UTF_8);
      if (!(text.contains("<id ") || text.contains("<macro") || text.contains("declare-styleable")
          || text.contains("%</dimen>") || text.contains("%p</dimen>"))) continue;
      Document doc = parse(f);
      Element root = doc.getDocumentElement();
      boolean changed = false;
      for (Element el : children(root)) {
        String tag = el.getTagName();
        if (tag.equals("id")) { // <id name="x"/>  ->  <item type="id" name="x"/>
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", el.getAttribute("name"));
          root.replaceChild(item, el);
          changed = true;
        } else if (tag.equals("macro")) { // AAPT2 macros: remember and inline later
          macros.put(el.getAttribute("name"), el.getTextContent().trim());
          root.removeChild(el);
          changed = true;
        } else if (tag.equals("dimen") && el.getTextContent().trim().matches(".*%p?")) {
          // <dimen>30%</dimen> -> <item type="dimen" format="fraction">
          Element item = doc.createElement("item");
          item.setAttribute("type", "dimen");
          item.setAttribute("format", "fraction");
          item.setAttribute("name", el.getAttribute("name"));
          item.setTextContent(el.getTextContent().trim());
          root.replaceChild(item, el);
          changed = true;
        } else if (tag.equals("declare-styleable")) {
          Set<String> seen = new HashSet<>();
          for (Element a : children(el)) {
            if (!a.getTagName().equals("attr")) continue;
            String n = a.getAttribute("name");
            if (!seen.add(n)) { el.removeChild(a); changed = true; continue; } // duplicate attr
            if (NEWER_FRAMEWORK_ATTRS.containsKey(n)) { // unknown to aapt; put back into the R arrays later
              newerStyleableAttrs.computeIfAbsent(el.getAttribute("name"), k -> new TreeSet<>()).add(n);
              el.removeChild(a);
              changed = true;
              continue;
            }
            if (n.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
              a.removeAttribute("format"); // re-declaring a framework attr's format
              while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
              changed = true;
            }
          }
        }
      }
      if (changed) write(doc, f);
    }
  }

  /** Copies app res to dest; res/navigation[-qual] -> res/xml[-qual], @navigation/x -> @xml/x. */
  static Set<String> stageAppRes(Path src, Path dest) throws IOException {
    Set<String> nav = new TreeSet<>();
    if (!Files.isDirectory(src)) return nav;
    for (Path f : walk(src, "")) {
      Path rel = src.relativize(f);
      String dir = rel.getName(0).toString();
      if (dir.equals("navigation") || dir.startsWith("navigation-")) {
        dir = "xml" + dir.substring("navigation".length());
        nav.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
      }
      Path out = dest.resolve(dir).resolve(rel.subpath(1, rel.getNameCount()).toString());
      Files.createDirectories(out.getParent());
      if (f.toString().endsWith(".xml")) {
        String t = Files.readString(f, StandardCharsets.UTF_8);
        Files.writeString(out, t.replaceAll("@(\\+?)navigation/", "@$1xml/"), StandardCharsets.UTF_8);
      } else {
        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return nav;
  }

  /** Reads an R.txt ("int attr foo 0x7f040001", "int[] styleable Bar { 0x.., 0x.. }").
   *  With finalIds given, keeps only the names and takes the values from finalIds. */
  static Map<String, Map<String, String>> readSymbols(Path rtxt, Map<String, Map<String, String>> finalIds) throws IOException {
    Map<String, Map<String, String>> m = new TreeMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.trim().split(" ", 4);
      if (p.length < 4) continue;
      String type = p[1], name = p[2], value = p[3];
      if (finalIds != null) {
        value = finalIds.getOrDefault(type, Map.of()).get(p[0] + " " + name);
        if (value == null) continue; // e.g. AAPT2 "macro" symbols
      }
      m.computeIfAbsent(type, k -> new TreeMap<>()).put(p[0] + " " + name, value);
    }
    return m;
  }

  static void writeR(Path genDir, String pkg, Map<String, Map<String, String>> symbols, Set<String> navNames)
      throws IOException {
    StringBuilder sb = new StringBuilder("/* Generated from aapt --output-text-symbols. */\npackage ").append(pkg)
        .append(";\n\npublic final class R {\n");
    Map<String, Map<String, String>> all = new TreeMap<>(symbols);
    if (!navNames.isEmpty() && symbols.containsKey("xml")) {
      Map<String, String> nav = new TreeMap<>();
      symbols.get("xml").forEach((k, v) -> { if (navNames.contains(k.substring(k.indexOf(' ') + 1))) nav.put(k, v); });
      all.put("navigation", nav);
    }
    for (Map.Entry<String, Map<String, String>> t : all.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (Map.Entry<String, String> e : t.getValue().entrySet()) {
        String[] kn = e.getKey().split(" ");
        String v = e.getValue().trim();
        sb.append("    public static final ").append(kn[0]).append(' ').append(kn[1]).append(" = ").append(v).append(";\n");
      }
      sb.append("  }\n");
    }
    Path f = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.append("}\n").toString());
  }

  // Framework attributes newer than framework-res.apk (API 29) that library styleables read, with their ids
  // in the SDK that Robolectric runs: aapt can't resolve them, so they go into the styleables' R arrays here.
  static final Map<String, String> NEWER_FRAMEWORK_ATTRS = Map.of("android:lStar", "0x01010647");
  static final Map<String, Set<String>> newerStyleableAttrs = new TreeMap<>();

  static void addNewerFrameworkAttrs(Map<String, String> styleables) {
    newerStyleableAttrs.forEach((name, attrs) -> {
      String arrayKey = "int[] " + name, array = styleables.get(arrayKey);
      if (array == null) return;
      List<String> old = new ArrayList<>();
      for (String v : array.replaceAll("[{}\\s]", "").split(",")) if (!v.isEmpty()) old.add(v);
      List<String> ids = new ArrayList<>(old);
      for (String a : attrs) ids.add(NEWER_FRAMEWORK_ATTRS.get(a));
      ids.sort(Comparator.comparingLong(v -> Long.decode(v)));
      for (Map.Entry<String, String> e : styleables.entrySet())
        if (e.getKey().startsWith("int " + name + "_") && ownIndex(styleables, name, e.getKey()))
          e.setValue(String.valueOf(ids.indexOf(old.get(Integer.parseInt(e.getValue().trim())))));
      for (String a : attrs)
        styleables.put("int " + name + "_" + a.replace(':', '_'), String.valueOf(ids.indexOf(NEWER_FRAMEWORK_ATTRS.get(a))));
      styleables.put(arrayKey, "{ " + String.join(", ", ids) + " }");
    });
  }

  /** False when key is an index entry of a longer styleable whose name starts with name + "_". */
  private static boolean ownIndex(Map<String, String> styleables, String name, String key) {
    for (String k : styleables.keySet())
      if (k.startsWith("int[] " + name + "_") && key.startsWith("int " + k.substring(6) + "_")) return false;
    return true;
  }

  static void inlineMacros(List<Path> resDirs, Map<String, String> macros) throws IOException {
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@(?:[A-Za-z0-9_.]+:)?macro/([A-Za-z0-9_.]+)");
    for (Path r : resDirs)
      for (Path f : walk(r, ".xml")) {
        String t = Files.readString(f, StandardCharsets.UTF_8);
        if (!t.contains("macro/")) continue;
        for (int i = 0; i < 10 && ref.matcher(t).find(); i++)
          t = ref.matcher(t).replaceAll(m -> Matcher.quoteReplacement(
              Objects.requireNonNull(macros.get(m.group(1)), "unknown macro " + m.group(1))));
        Files.writeString(f, t, StandardCharsets.UTF_8);
      }
  }

  // ---- helpers ----
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(false);
    dbf.setCoalescing(false);
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document doc, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
  }

  static String attr(String xml, String name) {
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static List<Path> paths(String pathList) {
    List<Path> l = new ArrayList<>();
    for (String x : pathList.split(File.pathSeparator)) if (x.trim().endsWith(".aar")) l.add(Paths.get(x.trim()));
    return l;
  }

  static String strip(Path aar) {
    String n = aar.getFileName().toString();
    return n.substring(0, n.length() - 4);
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(x -> x.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  static List<Path> walk(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(x -> Files.isRegularFile(x) && x.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static Map<Path, List<String>> extracted = new HashMap<>();

  static void extractJars(Path aarDir, Path classesDir) throws IOException {
    List<String> done = extracted.computeIfAbsent(classesDir, k -> new ArrayList<>());
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    jars.addAll(list(aarDir.resolve("libs"), ".jar"));
    for (Path jar : jars) {
      try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
              || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
          Path out = classesDir.resolve(n).normalize();
          if (!out.startsWith(classesDir)) continue;
          Files.createDirectories(out.getParent());
          byte[] bytes = zin.readAllBytes();
          Files.write(out, n.endsWith(".class") ? jetify(bytes) : bytes);
          done.add(n);
        }
      }
    }
  }

  // Jetifier's job for the few pre-androidx libraries on the class path (material-calendarview, picasso):
  // their classes name support-library classes, which are rewritten to the androidx ones in the constant pool.
  static final String[][] SUPPORT_TO_ANDROIDX = {
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
    {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
    {"android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"},
    {"android/support/annotation/", "androidx/annotation/"},
  };

  static byte[] jetify(byte[] c) throws IOException {
    if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bout = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bout);
    out.writeInt(in.readInt()); // magic
    out.writeInt(in.readInt()); // minor, major version
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: { // Utf8
          String v = in.readUTF();
          for (String[] m : SUPPORT_TO_ANDROIDX) v = v.replace(m[0], m[1]);
          out.writeUTF(v);
          break;
        }
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    in.transferTo(out);
    return bout.toByteArray();
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static String fingerprint(List<Path> a, List<Path> b, Path manifest, Path res, Path assets, String fw, String args)
      throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Path> files = new ArrayList<>(a);
    files.addAll(b);
    files.add(manifest);
    files.addAll(walk(res, ""));
    files.addAll(walk(assets, ""));
    for (Path f : files)
      md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
    md.update((fw + args).getBytes());
    return HexFormat.of().formatHex(md.digest());
  }
}
