package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public abstract class BaseDialogFragment
        extends androidx.fragment.app.DialogFragment
{
    public View contentView;

    public Activity activity;



    /**
     * Builds a plain Dialog from the subclass's theme and layout and keeps the inflated view in
     * contentView for setupViews.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        activity = getActivity();
        Dialog dialog = new Dialog(activity, getThemeResId());
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent, so layout params on the layout's root are not applied.
        contentView = inflater.inflate(getLayoutId(), null);

        // setup outside clickability
        dialog.setContentView(contentView);
        // One flag drives both cancel paths, so back-cancel and outside-touch cancel always match.
        // Set on the fragment: DialogFragment applies its own flag to the dialog it gets from here.
        setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());

        Window window = dialog.getWindow();
        configureWindow(window);
        return dialog;
    }

    /**
     * Init all views inside dialog_category layout
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews reads contentView, which only onCreateDialog assigns; it is still null if
        // onCreateDialog has not run.
        setupViews();
    }

    /**
     * Get dialog_category theme id
     * @return int id of R.style
     */
    public abstract int getThemeResId();

    /**
     * Get dialog_category layout id
     * @return int id of R.layout
     */
    public abstract int getLayoutId();

    /**
     * Is dialog_category cancelable?
     * will set outside touches capture too
     * @return boolean value for cancelable
     */
    public abstract boolean isCancelable();

    /**
     * The main initiator of views and configurator of logic of dialog_category fragment
     * It is called in onActivityCreated method, so you can call all views using - {@see contentView.findViewById}
     */
    public abstract void setupViews();

    /**
     * Configure dialog_category window which is a Dialog instance option
     * @param window instance
     */
    public abstract void configureWindow(Window window);

}
