import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/** java build/AarPrep.java BASEDIR TARGET APP_PACKAGE[:SECOND_R_PACKAGE...] [AAPT] [FRAMEWORK_RES], run by exec-maven-plugin in generate-sources
 * after maven-dependency-plugin copied each AAR to TARGET/aars/{main,test}/GROUP.ARTIFACT-VERSION.aar. It
 * 1. unzips each AAR to TARGET/aar/{main,test}/NAME/, its classes.jar + libs/*.jar into TARGET/classes (test-only AARs:
 *    TARGET/test-classes), which puts them on the compile and test class paths; a class that BASEDIR/stubs/ defines
 *    (e.g. butterknife.ButterKnife) is not unpacked, so the compiled stand-in is the one on the class path; the AARs
 *    in JETIFY, built on android.support, get their class references renamed to androidx (JETIFY_MAP);
 * 2. drops repeats of one attr across libraries (aapt 1 rejects an enum/flag attr defined twice, as androidx and
 *    com.android.support both do): the first definition in -S order (app, then AARs by name) wins;
 * 3. runs one aapt: app res (and src/main/assets) + every AAR's res as overlays, R.java for the app and each library package, TARGET/resources.ap_;
 * 4. writes com/android/tools/test_config.properties on the test class path for Robolectric. */
public class AarPrep {
  public static void main(String[] a) throws Exception {
    Path base = Path.of(a[0]), target = Path.of(a[1]), gen = target.resolve("generated-sources/r"),
        apk = target.resolve("resources.ap_"), manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
    List<String> cmd = new ArrayList<>(List.of(a.length > 3 ? a[3] : "aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", "" + manifest, "-I", a.length > 4 ? a[4] : "/usr/share/android-framework-res/framework-res.apk",
        "-J", "" + gen, "-F", "" + apk, "-S", "" + appRes));
    if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", "" + base.resolve("src/main/assets")));
    int fixedArgs = cmd.size();
    Set<String> packages = new TreeSet<>(), attrs = new HashSet<>();
    int dropped = dedupeAttrs(appRes, attrs, false);
    Set<String> stubbed = new HashSet<>();
    if (Files.isDirectory(base.resolve("stubs"))) try (var w = Files.walk(base.resolve("stubs"))) {
      w.filter(x -> x.toString().endsWith(".java")).forEach(x -> {
        Path rel = base.resolve("stubs").relativize(x);
        if (rel.getNameCount() > 1) stubbed.add(rel.subpath(1, rel.getNameCount()).toString().replace('\\', '/').replaceAll("\\.java$", ""));
      });
    }
    for (String scope : List.of("main", "test")) {
      Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes"), aars = target.resolve("aars/" + scope);
      List<Path> list = new ArrayList<>();
      if (Files.isDirectory(aars)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(list::add); }
      // com.android.support last: androidx and material define the newer, fuller attrs that both use
      list.sort(Comparator.comparing((Path x) -> x.getFileName().toString().startsWith("com.android.support.")).thenComparing(x -> x.getFileName().toString()));
      for (Path aar : list) {
        Path dir = target.resolve("aar/" + scope + "/" + aar.getFileName().toString().replaceAll("\\.aar$", ""));
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
          for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
              ZipInputStream jar = new ZipInputStream(zip);
              boolean jetify = JETIFY.stream().anyMatch(aar.getFileName().toString()::startsWith);
              for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                if (c.isDirectory() || c.getName().startsWith("META-INF/") || stubbed.contains(c.getName().replaceAll("(\\$.*)?\\.class$", ""))) continue;
                if (jetify && c.getName().endsWith(".class")) {
                  Path to = classes.resolve(c.getName());
                  Files.createDirectories(to.getParent());
                  Files.write(to, jetify(jar.readAllBytes()));
                } else write(jar, classes.resolve(c.getName()));
              }
            } else if (!e.isDirectory()) write(zip, dir.resolve(e.getName()));
          }
        }
        Path res = dir.resolve("res"), rTxt = dir.resolve("R.txt");
        if (!scope.equals("main") || !Files.exists(rTxt) || Files.size(rTxt) == 0) continue; // no resources: no R class
        packages.add(Files.readString(dir.resolve("AndroidManifest.xml")).replaceAll("(?s).*?\\bpackage=\"([^\"]+)\".*", "$1"));
        if (Files.isDirectory(res)) { dropped += dedupeAttrs(res, attrs, true); cmd.addAll(List.of("-S", "" + res)); }
      }
    }
    String[] apps = a[2].split(":");
    packages.remove(apps[0]);
    packages.addAll(List.of(apps).subList(1, apps.length));
    System.out.println("AarPrep: " + (cmd.size() - fixedArgs) / 2 + " AAR res dirs, " + dropped + " repeated attrs dropped, R for "
        + packages.size() + " library packages");
    cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    Files.createDirectories(gen);
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
    Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Files.writeString(props, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + apps[0] + "\n");
  }

  /** AARs (file name prefix) whose classes use android.support where their callers pass androidx. */
  static final List<String> JETIFY = List.of("cn.bingoogolapple.bga-adapter-");
  static final String[][] JETIFY_MAP = {{"android/support/v7/widget/", "androidx/recyclerview/widget/"},
      {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
      {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
      {"android/support/annotation/", "androidx/annotation/"}, {"android/databinding/", "androidx/databinding/"}};

  /** Renames the class references (UTF-8 constants) of one class file by JETIFY_MAP; the rest is copied as it is. */
  static byte[] jetify(byte[] cls) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      if (tag == 1) {
        String u = in.readUTF();
        for (String[] m : JETIFY_MAP) u = u.replace(m[0], m[1]);
        out.writeUTF(u);
        continue;
      }
      int size = switch (tag) { case 7, 8, 16, 19, 20 -> 2; case 15 -> 3; case 5, 6 -> 8; default -> 4; };
      out.write(in.readNBytes(size));
      if (tag == 5 || tag == 6) i++;
    }
    in.transferTo(out);
    return bytes.toByteArray();
  }

  static void write(InputStream in, Path to) throws IOException {
    Files.createDirectories(to.getParent());
    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
  }

  /** Records attrs defined in res/values*; with edit, turns a repeat into a bare reference (in a styleable) or drops it. */
  static int dedupeAttrs(Path res, Set<String> seen, boolean edit) throws Exception {
    int dropped = 0;
    if (!Files.isDirectory(res)) return 0;
    List<Path> files;
    try (var s = Files.walk(res)) {
      files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).sorted().toList();
    }
    for (Path f : files) {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
      NodeList nl = doc.getElementsByTagName("attr");
      List<Element> els = new ArrayList<>();
      for (int i = 0; i < nl.getLength(); i++) els.add((Element) nl.item(i));
      int before = dropped;
      for (Element el : els) {
        String name = el.getAttribute("name");
        if (name.startsWith("android:") || !(el.hasAttribute("format") || el.getElementsByTagName("*").getLength() > 0)) continue;
        if (seen.add(name) || !edit) continue;
        dropped++;
        if (!el.getParentNode().getNodeName().equals("declare-styleable")) { el.getParentNode().removeChild(el); continue; }
        el.removeAttribute("format");
        while (el.getFirstChild() != null) el.removeChild(el.getFirstChild());
      }
      if (dropped > before) TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(f.toFile()));
    }
    return dropped;
  }
}
