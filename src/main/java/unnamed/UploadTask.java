/*
 * A JobScheduler job with a fixed key. When the reporter's store has pending data, it sends that
 * data at once. Any exception is logged and swallowed.
 */
package unnamed;

import android.content.Context;

public class UploadTask extends JobScheduler.JobTask {

  public Context context;

  public UploadTask(Context context) {
    this.context = context;
  }

  @Override
  public String getKey() {
    return "100886";
  }

  public final boolean shouldUpload() {
    return ReportUtils.getReporter(context).getStore().hasPending();
  }

  @Override
  public void run() {
    // Catching Exception keeps a failing check or send from escaping run.
    try {
      if (shouldUpload()) {
        Logger2.log(context.getPackageName() + " begin upload event");
        ReportUtils.getReporter(context).sendNow();
      }
    } catch (Exception e) {
      Logger2.logException(e);
    }
  }
}
