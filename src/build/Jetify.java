/*
 * Walks each directory argument recursively, hands every .class file to rewrite, writes the file
 * back only when rewrite returns bytes, and then prints how many files it wrote. rewrite copies
 * the header and the constant pool entry by entry, sending each UTF-8 string through map, and then
 * copies the rest unchanged. The rest of a class refers to constants by index rather than by
 * offset, so a string may change length without breaking anything after the pool.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The build's Jetifier (run by aapt.sh on the unpacked library classes): refresh-layout-kernel
 * 2.1.0 is built against the old support library, which is not on the class path. Every class file
 * under the given folders has the support names in its constant pool rewritten to their AndroidX
 * names, as the Android Gradle plugin's Jetifier does. Usage: java Jetify.java dir...
 */
public class Jetify {

    /**
     * Pairs are applied in order with String.replace, so the exact ViewPager name must come before
     * the general v4/view/ prefix. In that order
     * "android/support/v4/view/ViewPager$OnPageChangeListener" becomes
     * "androidx/viewpager/widget/ViewPager$OnPageChangeListener"; swapped, it would land in
     * androidx/core/view/. No replacement contains android/support/, so a later pair never re-maps
     * an earlier result. Support names that match no pair are left as they are.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws IOException {
        int count = 0;
        for (String dir : args) {
            if (!Files.isDirectory(Paths.get(dir))) continue;
            List<Path> files;
            // The walk is drained into a list and closed before any file is written back.
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                files = s.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : files) {
                byte[] in = Files.readAllBytes(file);
                byte[] out = rewrite(in);
                if (out != null) {
                    Files.write(file, out);
                    count++;
                }
            }
        }
        System.out.println("Jetify: rewrote " + count + " class file(s)");
    }

    /** The class with its support names mapped, or null when it names none. */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    // Long and double constants fill two pool slots, so the index skips the next
                    // one. With count 20 and a long at slot 5, the next entry read is slot 7.
                    i++;
                }
                default -> throw new IOException("bad constant pool tag " + tag);
            }
        }
        // Returning null drops the half-built copy, so main leaves the file untouched.
        if (!changed) return null;
        // Everything after the pool (access flags, fields, methods, attributes) is copied byte for
        // byte.
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }

    static String map(String s) {
        // Strings without the support prefix come back unchanged, which keeps changed false for
        // them.
        if (!s.contains("android/support/")) return s;
        for (String[] m : MAP) s = s.replace(m[0], m[1]);
        return s;
    }
}
