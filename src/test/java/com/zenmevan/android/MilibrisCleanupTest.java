/*
 * Tests the clean-up that MainActivity runs at start on the app's files directory, driven by a
 * boolean in the Milibris shared preferences. startWithFiles seeds five files, optionally stores
 * the flag, starts the activity and returns the sorted top-level names that are left.
 */
package com.zenmevan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MilibrisCleanupTest {

  private List<String> startWithFiles(boolean storeCleanKey) throws IOException {
    Context app = RuntimeEnvironment.getApplication();
    File dir = app.getFilesDir();
    // The expected results show that "a.pdf" and "b.PDF" go, while "a.Pdf" and the nested
    // "issues/c.pdf" stay.
    for (String name : new String[] {"a.pdf", "b.PDF", "a.Pdf", "notes.txt", "issues/c.pdf"}) {
      File file = new File(dir, name);
      file.getParentFile().mkdirs();
      file.createNewFile();
    }
    if (storeCleanKey) {
      app.getSharedPreferences("MILIBRIS_PREFERENCES", Context.MODE_PRIVATE).edit()
          .putBoolean("MILIBRIS_CLEAN_KEY", true).commit();
    }
    Robolectric.buildActivity(MainActivity.class).setup();
    String[] left = dir.list();
    Arrays.sort(left);
    return Arrays.asList(left);
  }

  @Test
  public void cleanKeyTrueDeletesTopLevelPdfsOnly() throws IOException {
    assertEquals(Arrays.asList("a.Pdf", "issues", "notes.txt"), startWithFiles(true));
    assertEquals(Arrays.asList("c.pdf"), Arrays.asList(new File(RuntimeEnvironment.getApplication().getFilesDir(), "issues").list()));
    // A pdf added after the first clean-up survives a second start, so the stored flag no longer
    // triggers a clean-up once one has run.
    new File(RuntimeEnvironment.getApplication().getFilesDir(), "new.pdf").createNewFile();
    Robolectric.buildActivity(MainActivity.class).setup();
    assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "new.pdf").exists());
  }

  @Test
  public void missingCleanKeyDeletesNothing() throws IOException {
    assertEquals(Arrays.asList("a.Pdf", "a.pdf", "b.PDF", "issues", "notes.txt"), startWithFiles(false));
  }
}
