/*
 * Empties the cache directory depth first, leaving the directory itself in place.
 */
package de.brasara.artnetipconfigurator.tools;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folder.
 */
public class ClearAppCache {

   public static void trimCache(Context context) {
      deleteContents(context.getCacheDir());
   }

   private static void deleteContents(File folder) {
      File[] children = folder.listFiles();
      if (children != null) {
         for (File child : children) {
            // Each child is emptied before its own delete, because a folder only deletes once
            // empty; for a plain file listFiles returns null and the recursion stops.
            deleteContents(child);
            child.delete();
         }
      }
   }
}
