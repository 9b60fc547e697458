/*
 * Shows a fixed list of three question-and-answer entries under a toolbar whose navigation button
 * goes back. initView connects the adapter to the recycler view, fills it with items built from
 * string resources, and hands row clicks to a listener that is given this same adapter.
 */
package com.belrador.vpn.ui.faq;

import com.belrador.vpn.ui.base.AppActivity;

import navigation.BackNavigationListener;

import databinding.FaqBinding;

import kotlin.collections.CollectionsKt;

import listener.FaqAdapterListener;

import model.FaqItem;

public final class FaqActivity extends AppActivity<FaqBinding> {
    @Override
    public void initView(FaqBinding binding) {
        binding.toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        FaqAdapter faqAdapter = new FaqAdapter();
        binding.recyclerView.setAdapter(faqAdapter);
        FaqItem[] faqItemArr = new FaqItem[3];
        // All three entries start collapsed; only the string resources differ.
        faqItemArr[0] = new FaqItem(com.belrador.vpn.R.string.faq_question_1, com.belrador.vpn.R.string.faq_answer_1, false);
        faqItemArr[1] = new FaqItem(com.belrador.vpn.R.string.faq_question_2, com.belrador.vpn.R.string.faq_answer_2, false);
        faqItemArr[2] = new FaqItem(com.belrador.vpn.R.string.faq_question_3, com.belrador.vpn.R.string.faq_answer_3, false);
        // listOf wraps the three items as a list, and setList makes them the adapter's data.
        faqAdapter.setList(CollectionsKt.listOf(faqItemArr));
        faqAdapter.setOnItemClickListener(new FaqAdapterListener(faqAdapter));
    }
}
