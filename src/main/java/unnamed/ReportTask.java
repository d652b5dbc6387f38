/*
 * A Runnable that passes its holder's reportData to ReportUtils.report, reading that field when it
 * runs, not when it is constructed.
 */
package unnamed;

public class ReportTask implements Runnable{

    public final ReportHolder reportHolder;
    public ReportTask(ReportHolder reportHolder) {
        this.reportHolder = reportHolder;
    }

    @Override
    public void run() {
        ReportUtils.report(reportHolder.reportData);
    }
}
