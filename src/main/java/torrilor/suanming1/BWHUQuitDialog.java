package torrilor.suanming1;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the layout it is given and hands clicks on the layout's cancel
 * (R.id.textView_canel) and OK (R.id.textview_ok) views to its listener.
 */
public class BWHUQuitDialog extends Dialog {

    public BWHUQuitDialog(Context context, int width, int height, View layout, int style,
                          final LeaveMyDialogListener listener) {
        super(context, style);
        setContentView(layout);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons reach the same listener, which has to tell them apart by
                // view.getId(). The dialog never dismisses itself; the listener must.
                listener.onClick(view);
            }
        };
        // Both ids must exist in the layout. A missing one gives null here, and setOnClickListener
        // then throws.
        layout.findViewById(R.id.textView_canel).setOnClickListener(click);
        layout.findViewById(R.id.textview_ok).setOnClickListener(click);
    }

    public interface LeaveMyDialogListener {
        void onClick(View view);
    }
}
