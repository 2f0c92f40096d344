package dislike;

import android.content.Context;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.Collections;

/** Builds a dislike dialog with one choice, "不感兴趣", that runs the given action. */
public class DislikeDialogBuilder {
    private final Context context;

    public DislikeDialogBuilder(Context context) {
        this.context = context;
    }

    public TTDislikeDialogAbstract build(Runnable onDislike) {
        DislikeDialog dialog = new DislikeDialog(context, () -> Collections.singletonList(new FilterWord("不感兴趣")));
        dialog.setFilterWordListener(word -> onDislike.run());
        return dialog;
    }
}
