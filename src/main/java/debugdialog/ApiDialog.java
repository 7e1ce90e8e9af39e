package debugdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.obtaren.debug.bean.DebugApiBean;
import com.obtaren.debug.databinding.DialogCreateCustomConfigBinding;

/**
 * The debug screen's form for a custom environment: the API host, the IM API and the IM websocket
 * address. Confirm hands the three texts to applyConfig and closes; cancel only closes.
 */
public abstract class ApiDialog extends Dialog {

    private final DialogCreateCustomConfigBinding binding;

    public ApiDialog(Context context) {
        super(context);
        // Inflated in the constructor rather than in onCreate, so setCustomApi can fill the fields
        // before show() first creates the dialog.
        binding = DialogCreateCustomConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> {
            // The name, key and value fields carry the API host, IM API and IM websocket address,
            // in that order, and each text is trimmed.
            applyConfig(binding.nameEditText.getText().toString().trim(),
                    binding.keyEditText.getText().toString().trim(),
                    binding.valueEditText.getText().toString().trim());
            dismiss();
        });
    }

    public abstract void applyConfig(String api, String imApi, String imWsAddress);

    /** Opens the form filled with a saved custom environment, or as it was when there is none. */
    public void setCustomApi(DebugApiBean bean) {
        if (bean != null) {
            binding.nameEditText.setText(bean.getHost());
            binding.keyEditText.setText(bean.getImApi());
            binding.valueEditText.setText(bean.getImWS());
        }
        show();
    }
}
