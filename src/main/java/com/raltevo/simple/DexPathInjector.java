/*
 * Appends extra dex files to a class loader's lookup path by reflection. It reads the loader's
 * pathList object and that object's dexElements array, builds new elements from the files with
 * makePathElements, and writes a combined array back. Existing elements stay first, so they are
 * searched before the added ones.
 */
package com.raltevo.simple;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DexPathInjector {

    public static void injectDexFiles(ClassLoader classLoader, List<File> addedDexFiles, File optimizedDirectory) throws IllegalAccessException, InvocationTargetException {
        Field pathListField = PriceFormatter.findField(classLoader, "pathList");
        Object dexPathList = pathListField.get(classLoader);
        Field dexElementsField = PriceFormatter.findField(dexPathList, "dexElements");

        Object[] newElements;
        Object[] oldElements = (Object[]) dexElementsField.get(dexPathList);
        List<File> dexFilesList = new ArrayList<>();
        dexFilesList.addAll(addedDexFiles);
        List<IOException> suppressedExceptions = new ArrayList<>();

        Method makePathElementsMethod = PriceFormatter.findMethod(dexPathList, "makePathElements", List.class, File.class, List.class);
        // A null receiver means makePathElements is called as a static method;
        // suppressedExceptions is handed over as the list for IOExceptions met while building
        // elements.
        newElements = (Object[]) ReflectHelper.invoke(makePathElementsMethod, null, new Object[]{dexFilesList, optimizedDirectory, suppressedExceptions});
        // Keep the current elements when no new ones were created
        Object[] ret = oldElements;

        if (newElements != null && newElements.length > 0) {
            // The new array takes the old array's component type so the field accepts it. For
            // example, 3 old and 2 new elements give length 5, with the new ones at indices 3 and
            // 4.
            ret = (Object[]) Array.newInstance(oldElements.getClass().getComponentType(), oldElements.length + newElements.length);
            System.arraycopy(oldElements, 0, ret, 0, oldElements.length);
            System.arraycopy(newElements, 0, ret, oldElements.length, newElements.length);
        }
        dexElementsField.set(dexPathList, ret);
    }
}
