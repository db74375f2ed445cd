/*
 * Robolectric tests that take MainActivity through its lifecycle and judge the app by its views,
 * window flags, shadow state and the log lines the SDK stubs write. logs() flattens Robolectric's
 * captured log into "tag: msg" lines. assertLogsInOrder checks that given snippets appear in that
 * text one after another. The ad view manager test reuses logs(). Expected strings must follow the
 * stubs' log formats exactly, or these tests fail.
 */
package com.zenmevan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Each entry becomes "tag: msg" plus a newline, so a snippet such as "Batch: onStart
   * MainActivity" can span both the tag and the message.
   */
  public static String logs() {
    StringBuilder logs = new StringBuilder();
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      logs.append(item.tag).append(": ").append(item.msg).append('\n');
    }
    return logs.toString();
  }

  static void assertLogsInOrder(String... lines) {
    String logs = logs();
    int from = 0;
    for (String line : lines) {
      // The search resumes just past the end of the previous match, so snippets must appear in the
      // given order. Two snippets cannot share text: for logs "A: x\nB: y\n", the call ("B: y",
      // "A: x") fails on its second snippet.
      int at = logs.indexOf(line, from);
      assertTrue("'" + line + "' in order in\n" + logs, at >= 0);
      from = at + line.length();
    }
  }

  /** The README's start: the app created, then the activity through its whole lifecycle. */
  @Test
  public void start() {
    // setup() runs create, start, post-create, resume and visible, so the whole start path has run
    // before any check.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    // A dialog is expected to have been shown during start; if none was, getLatestDialog gives
    // null and this line throws.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // setContentView puts the React root view as the first child of the content frame.
    ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(rootView instanceof RNGestureHandlerEnabledRootView);
    // The root view must have been started with the activity's main component name.
    assertEquals(activity.getMainComponentName(), rootView.getJSModuleName());
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
    controller.pause();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    controller.stop().destroy();

    // The Batch key must be logged before the lifecycle helper sees the activity created, so Batch
    // is started before the helper is registered.
    assertLogsInOrder("Batch: start apiKey=" + activity.getString(R.string.batch_api_key_prod),
        "BatchLifecycle: created MainActivity");
    // These are separate calls, so the Outbrain and Smart lines are not ordered against each other
    // or against Batch.
    assertLogsInOrder("Outbrain: register partnerKey=" + activity.getString(R.string.outbrain_api_key));
    assertLogsInOrder("SmartAd: configure siteId=" + activity.getResources().getInteger(R.integer.smart_site_id));
  }

  @Test
  public void lifecycleReachesBatchAndTracking() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // The expected log puts the tracker debugger's removal between the new intent and Batch's
    // onStop.
    controller.newIntent(new Intent("news")).pause().stop();
    assertFalse(shadowOf(controller.get()).isTaskMovedToBack());
    controller.destroy();
    // The task is moved to back on destroy, not on stop.
    assertTrue(shadowOf(controller.get()).isTaskMovedToBack());
    // Each Batch call from the activity is expected before the helper's matching lifecycle event.
    assertLogsInOrder("Batch: onStart MainActivity", "Batch: onNewIntent MainActivity Intent { act=news",
        "ATInternet: Debugger.remove", "Batch: onStop MainActivity", "BatchLifecycle: stopped",
        "Batch: onDestroy MainActivity", "BatchLifecycle: destroyed");
  }

  @Test
  public void backAtJsRootMovesTaskToBack() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.onBackPressed();
    // The ReactActivity stub sends every back press to the default handler, so this checks what
    // MainActivity does with it: it moves the task back and does not finish.
    assertTrue(shadowOf(activity).isTaskMovedToBack());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void configurationChangeIsRebroadcast() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    List<Intent> received = new ArrayList<>();
    // The receiver is registered on the application and hears only the action the activity is
    // expected to broadcast.
    activity.getApplication().registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        received.add(intent);
      }
    }, new IntentFilter("onConfigurationChanged"));
    // The current configuration is copied so that only the orientation differs.
    Configuration configuration = new Configuration(activity.getResources().getConfiguration());
    configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;

    controller.configurationChange(configuration);
    // Broadcasts reach registered receivers through the main looper, so nothing arrives until it
    // is idled.
    shadowOf(Looper.getMainLooper()).idle();

    // The same instance means the activity handled the change itself and was not recreated.
    assertSame(activity, controller.get());
    assertEquals(1, received.size());
    // The new configuration is expected under the extra "newConfig".
    Configuration sent = received.get(0).getParcelableExtra("newConfig");
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, sent.orientation);
  }

  @Test
  public void registerReceiverPassesNotExportedFlagAtEveryTargetSdk() {
    Application app = RuntimeEnvironment.getApplication();
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
      }
    };
    // The first receiver is registered at Robolectric's default target SDK and the second at 33.
    // Both must carry RECEIVER_NOT_EXPORTED, so the application adds the flag whatever the target.
    app.registerReceiver(receiver, new IntentFilter("a"));
    app.getApplicationInfo().targetSdkVersion = 33;
    app.registerReceiver(receiver, new IntentFilter("b"));
    assertEquals(Context.RECEIVER_NOT_EXPORTED, shadowOf(app).getRegisteredReceivers().get(0).flags);
    assertEquals(Context.RECEIVER_NOT_EXPORTED, shadowOf(app).getRegisteredReceivers().get(1).flags);
  }
}
