package dislike;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

import cn.vellavex.ttlib.R;

/**
 * The app's own dislike dialog for an ad: the ad's filter words in a list (a tap reports the word
 * and closes the dialog) and a "why this ad" prompt.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface PersonalizationListener {
        void onPersonalizationPromptClick(PersonalizationPrompt personalizationPrompt);
    }

    private final List<FilterWord> words = new ArrayList<>();
    private FilterWordListener filterWordListener;
    private PersonalizationListener personalizationListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            words.addAll(dislikeInfo.getFilterWords());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_dislike_custom);
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView list = findViewById(R.id.lv_dislike_custom);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (filterWordListener != null) {
                filterWordListener.onFilterWordSelected(words.get(position));
            }
        });
        TextView prompt = findViewById(R.id.tv_personalize_prompt);
        prompt.setOnClickListener(v -> {
            if (personalizationListener != null) {
                personalizationListener.onPersonalizationPromptClick(new PersonalizationPrompt());
            }
        });
    }

    public void setFilterWordListener(FilterWordListener listener) {
        filterWordListener = listener;
    }

    public void setPersonalizationListener(PersonalizationListener listener) {
        personalizationListener = listener;
    }
}
