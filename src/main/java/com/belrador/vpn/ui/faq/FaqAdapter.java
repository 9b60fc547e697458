/*
 * Binds question-and-answer items to recycler view rows and shows the answer only for expanded
 * items. Each view holder keeps its view binding, so convert reaches the question, answer and
 * arrow views directly. The two-argument convert forwards to the payload version with an empty
 * payload list, so a full bind and a partial rebind run the same code and differ only in whether
 * the arrow gets an animator.
 */
package com.belrador.vpn.ui.faq;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrador.vpn.R;

import databinding.FaqItemBinding;

import java.util.List;

import kotlin.collections.EmptyList;

import model.FaqItem;

public final class FaqAdapter extends BaseQuickAdapter<FaqItem, FaqAdapter.FaqViewHolder> {

    public static final class FaqViewHolder extends BaseViewHolder {
        public final FaqItemBinding viewBinding;

        public FaqViewHolder(FaqItemBinding viewBinding) {
            super(viewBinding.root);
            this.viewBinding = viewBinding;
        }
    }

    /**
     * Passes layout id 0 and no initial data, because rows are inflated through view binding in
     * onCreateDefViewHolder.
     */
    public FaqAdapter() {
        super(0, null);
    }

    @Override
    public void convert(FaqViewHolder faqViewHolder, FaqItem faqItem) {
        // An empty payload list makes a full bind set the arrow's state with no animator attached.
        convert(faqViewHolder, faqItem, EmptyList.INSTANCE);
    }

    @Override
    public FaqViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        FaqItemBinding faqItemBinding = FaqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FaqViewHolder(faqItemBinding);
    }

    @Override
    public void convert(FaqViewHolder faqViewHolder, FaqItem faqItem, List<? extends Object> payloads) {
        faqViewHolder.viewBinding.question.setText(faqItem.question);

        faqViewHolder.viewBinding.answer.setText(faqItem.answer);

        View answerView = faqViewHolder.viewBinding.answer;
        // GONE takes the answer out of layout, so a collapsed row shrinks.
        answerView.setVisibility(faqItem.expanded ? View.VISIBLE : View.GONE);

        // The arrow's selected state follows expansion, and an attached state list animator reacts
        // to it.
        faqViewHolder.viewBinding.arrow.setSelected(faqItem.expanded);

        ImageView imageView = faqViewHolder.viewBinding.arrow;
        StateListAnimator loadStateListAnimator = null;
        // the arrow only animates when the item is rebound with a payload
        if (!payloads.isEmpty()) {
            // The animator needs a context, taken from the recycler view, so this throws if the
            // adapter is not attached to one yet.
            ViewGroup recyclerView = getRecyclerViewOrNull();
            if (recyclerView == null) {
                throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
            }

            Context context = recyclerView.getContext();

            loadStateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.selector_arrow);
        }

        // On a full bind this passes null and clears any animator left from an earlier payload
        // bind, so a recycled row does not animate when it is reused.
        imageView.setStateListAnimator(loadStateListAnimator);
    }
}
