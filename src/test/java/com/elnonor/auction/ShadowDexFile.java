/*
 * Shadows dalvik's DexFile for Robolectric. loadDex hands back a shadowed instance whose
 * constructor and close do nothing. entries lists the class names found on the JVM class path,
 * built once and cached for every instance. Names come in class-path order, with a jar's manifest
 * Class-Path entries right after that jar, and duplicates keep their first place.
 */
package com.elnonor.auction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * The JVM has no dex files: this DexFile lists the classes of the class path instead, as the
 * app's dex would hold them, so that ARouter's own init finds its route tables.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Null until the first entries call, then shared by every DexFile instance.
     */
    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // The paths and flags are ignored: every loaded DexFile lists the same class names.
        return Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        // Synchronized lazy build, so concurrent first calls scan the class path only once.
        if (classNames == null) {
            // A LinkedHashSet drops a class that appears in more than one entry while keeping
            // first-seen order.
            Set<String> names = new LinkedHashSet<>();
            for (String entry : classPath()) {
                collect(new File(entry), names);
            }
            classNames = new ArrayList<>(names);
        }
        return classNames;
    }

    /** The class path, with the Class-Path of a manifest-only jar such as surefire's booter. */
    private static Set<String> classPath() {
        Set<String> entries = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            entries.add(entry);
            // Only an existing jar file is opened to read its manifest; directories and missing
            // paths are just recorded.
            if (entry.endsWith(".jar") && new File(entry).isFile()) {
                try (JarFile jar = new JarFile(entry)) {
                    // A jar without a manifest yields a null path and adds nothing.
                    String manifestPath = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                    if (manifestPath != null) {
                        // Class-Path holds whitespace-separated URLs. getPath decodes escapes, so
                        // "file:/a%20b/c.jar" becomes "/a b/c.jar". Jars named here are listed but
                        // their own manifests are not read.
                        for (String url : manifestPath.trim().split("\\s+")) {
                            entries.add(new File(URI.create(url).getPath()).getPath());
                        }
                    }
                } catch (IOException | IllegalArgumentException ignored) {
                    // not a jar that names others
                }
            }
        }
        return entries;
    }

    private static void collect(File entry, Set<String> names) {
        // Walks a class folder. For example, root/com/x/A.class is relativized to com/x/A.class
        // and then named com.x.A.
        if (entry.isDirectory()) {
            Path root = entry.toPath();
            try (Stream<Path> files = Files.walk(root)) {
                files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
                        .forEach(name -> names.add(className(name.replace(File.separatorChar, '/'))));
            } catch (IOException ignored) {
                // an unreadable folder holds no classes for the app
            }
        } else if (entry.isFile() && entry.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(entry)) {
                for (Enumeration<JarEntry> jarEntries = jar.entries(); jarEntries.hasMoreElements(); ) {
                    String name = jarEntries.nextElement().getName();
                    if (name.endsWith(".class")) {
                        names.add(className(name));
                    }
                }
            } catch (IOException ignored) {
                // an unreadable jar holds no classes for the app
            }
        }
    }

    private static String className(String path) {
        // Strips ".class" and turns slashes into dots, so "a/B$C.class" becomes "a.B$C". Inner
        // classes keep their $ form.
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
