// Stages the compiled sources for Maven: java tools/StageSources.java <src dir> <out-list> <stage dir>
// Links every file of <src dir> into <stage dir> (rebuilt each run) but those that <out-list> names.
// <out-list>: one path per line, relative to <src dir>; a path ending in "/" names a whole directory;
// "#" starts a comment.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class StageSources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]).toAbsolutePath(), list = Paths.get(args[1]), stage = Paths.get(args[2]);
    List<String> out = new ArrayList<>();
    for (String line : Files.readAllLines(list)) {
      String l = line.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) out.add(l);
    }
    if (Files.exists(stage))
      try (Stream<Path> s = Files.walk(stage)) {
        for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
      }
    Files.createDirectories(stage);
    Set<String> used = new HashSet<>();
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        String hit = null;
        for (String o : out) if (o.endsWith("/") ? rel.startsWith(o) : rel.equals(o)) { hit = o; break; }
        if (hit != null) { used.add(hit); continue; }
        Path link = stage.resolve(rel);
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, f);
        n++;
      }
    }
    for (String o : out) if (!used.contains(o)) System.out.println("[stage] out-list entry matches no file: " + o);
    System.out.printf("[stage] %d source files staged, %d out-list entries%n", n, out.size());
  }
}
