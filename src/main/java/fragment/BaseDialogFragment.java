package fragment;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog fragment the app's dialogs extend: androidx's DialogFragment, reached through its
 * public members.
 */
public class BaseDialogFragment extends DialogFragment {
}
