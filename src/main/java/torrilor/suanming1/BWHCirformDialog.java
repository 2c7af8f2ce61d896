/*
 * A confirm dialog that adds nothing of its own: every argument goes unchanged to BWHUQuitDialog,
 * which shows the layout and routes its clicks.
 */
package torrilor.suanming1;

import android.content.Context;
import android.view.View;

/**
 * The confirm dialog: a BWHUQuitDialog over cirformdialog_layout.
 */
public class BWHCirformDialog extends BWHUQuitDialog {

    public BWHCirformDialog(Context context, int width, int height, View layout, int style,
                            LeaveMyDialogListener listener) {
        super(context, width, height, layout, style, listener);
    }
}
