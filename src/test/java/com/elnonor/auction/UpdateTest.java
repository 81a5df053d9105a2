/*
 * Checks the update flow started when the main screen opens. The two versions the test server is
 * given decide, as the first two tests show, whether the dialog can be cancelled. Confirming opens
 * WebLoadingUpdateActivity, which finishes at once. The optional case starts DownloadFileService,
 * while the forced case shows an OngoingUpdateDialog. Both end by starting an ACTION_VIEW intent
 * typed as an apk, which is the installer. The last test calls the download request directly and
 * checks that failures reach the listener's onFail.
 */
package com.elnonor.auction;

import android.content.Intent;
import android.view.View;

import com.elnonor.auction.activity.WebLoadingUpdateActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.download.DownLoadListener;
import com.elnonor.auction.service.DownloadFileService;
import com.elnonor.auction.utils.FilePathUtils;
import com.elnonor.auction.widget.OngoingUpdateDialog;
import com.elnonor.auction.widget.UpDateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestCase {
    private UpDateDialog updateDialog(MainActivity main) {
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpDateDialog);
        return (UpDateDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the app to hand a downloaded apk to the installer; the service's steps take time. */
    private void waitForInstaller() {
        // Each check moves the clock 100 ms. Started activities other than ACTION_VIEW are
        // dropped, so screens started earlier do not hide the installer. peek leaves the installer
        // intent queued for the caller.
        waitUntil("installer", () -> {
            advance(100);
            Intent intent = shadowOf(app).peekNextStartedActivity();
            while (intent != null && !Intent.ACTION_VIEW.equals(intent.getAction())) {
                shadowOf(app).getNextStartedActivity();
                intent = shadowOf(app).peekNextStartedActivity();
            }
            return intent != null && "application/vnd.android.package-archive".equals(intent.getType());
        });
    }

    @Test
    public void optionalUpdateDownloadsInTheService() {
        server.setVersions("1.1.0", "1.0.0");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        UpDateDialog dialog = updateDialog(main);
        assertEquals("1.1.0", ((android.widget.TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        click(dialog.findViewById(R.id.tv_confirm));
        WebLoadingUpdateActivity page = next(WebLoadingUpdateActivity.class);
        assertTrue(page.isFinishing());
        waitForToast("开始下载...");
        // Robolectric only records the started service. It is built and started by hand below,
        // with start id 1.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadFileService.class, download).create().startCommand(0, 1);
        waitForInstaller();
        File apk = new File(FilePathUtils.accessPath(app, "downloadFile"), "Version1.0.0wc.apk");
        // The served apk is 64 × 1024 = 65536 bytes, so the saved file must match that size.
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void forcedUpdateCanNotBeCancelledAndDownloadsInTheDialog() {
        server.setVersions("1.1.0", "1.1.0");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        UpDateDialog dialog = updateDialog(main);
        // A forced update hides cancel and cannot be dismissed.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.findViewById(R.id.tv_confirm));
        next(WebLoadingUpdateActivity.class);
        waitUntil("download dialog", () -> ShadowDialog.getLatestDialog() instanceof OngoingUpdateDialog);
        OngoingUpdateDialog ongoing = (OngoingUpdateDialog) ShadowDialog.getLatestDialog();
        waitForInstaller();
        assertFalse(ongoing.isShowing());
        assertEquals(64 * 1024, new File(FilePathUtils.accessPath(app, "downloadFile"), "auction.apk").length());
        // the installer opens once
        shadowOf(app).getNextStartedActivity();
        advance(1000);
        assertNoInstaller();

        // a link that answers an error page downloads nothing and ends the dialog
        OngoingUpdateDialog missing = new OngoingUpdateDialog(main, R.style.Dialog, server.url() + "/download/missing");
        missing.show();
        waitForToast("请检查网络，稍后再试");
        assertFalse(missing.isShowing());
        assertNoInstaller();
    }

    private void assertNoInstaller() {
        // Drains every queued started activity and fails on any ACTION_VIEW.
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            assertNotEquals(Intent.ACTION_VIEW, intent.getAction());
        }
    }

    @Test
    public void failedDownloadsAreToldToTheListener() throws Exception {
        List<String> failures = new ArrayList<>();
        List<File> finished = new ArrayList<>();
        DownLoadListener listener = new DownLoadListener() {
            @Override
            public void onStartDownload() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinishDownload(File file) {
                finished.add(file);
            }

            @Override
            public void onFail(String errorInfo) {
                failures.add(errorInfo);
            }
        };
        File folder = FilePathUtils.accessPath(app, "downloadFile");
        // A link the server answers with an error must give exactly one onFail.
        RequestUtils.getFile().url(server.url() + "/download/missing").downLoadFile(folder.getPath(), "a.apk", listener);
        waitUntil("the missing file told", () -> failures.size() == 1);
        // a file stands where the folder would be made
        File blocked = new File(folder, "blocked");
        assertTrue(blocked.createNewFile());
        RequestUtils.getFile().url(server.url() + "/download/auction-1.1.0.apk").downLoadFile(blocked.getPath(), "a.apk", listener);
        waitUntil("the failed write told", () -> failures.size() == 2);
        // Neither request may reach onFinishDownload.
        assertTrue(finished.isEmpty());
    }
}
