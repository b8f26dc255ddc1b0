/*
 * Inflates layout/activity_bank_transfer_instruction and exposes its toolbar, its list and four
 * included sections as one binding. inflate finds six views in a fixed order and passes each
 * section view to its own binding's bind. A missing view stops the chain with a
 * NullPointerException naming that view, so every field of a returned binding is set. Unlike most
 * bindings here, the root is a public field as well as the result of getRoot().
 */
package com.tortalin.firstluxury.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.tortalin.firstluxury.R;

/**
 * Binding of layout/activity_bank_transfer_instruction: the order, how to pay and send the proof
 * (secondSectionBinding), the WhatsApp contact (firstSectionBinding), the bank's page for orders
 * in Indonesia (headerBinding) and the other contacts for the rest (sectionBinding).
 */
public final class ActivityBankTransferInstructionBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final BankTransferContactBinding firstSectionBinding;
  @NonNull public final BankTransferProofBinding secondSectionBinding;
  @NonNull public final BankTransferBankBinding headerBinding;
  @NonNull public final BankTransferHelpBinding sectionBinding;

  private ActivityBankTransferInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull BankTransferContactBinding firstSectionBinding,
      @NonNull BankTransferProofBinding secondSectionBinding,
      @NonNull BankTransferBankBinding headerBinding,
      @NonNull BankTransferHelpBinding sectionBinding) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.firstSectionBinding = firstSectionBinding;
    this.secondSectionBinding = secondSectionBinding;
    this.headerBinding = headerBinding;
    this.sectionBinding = sectionBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout params from the XML are not
    // applied here.
    View rootView = inflater.inflate(R.layout.activity_bank_transfer_instruction, null, false);
    int id;
    // id is set before each lookup, so the code after the break knows which view was absent.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.first_section;
      // The sections are fetched as plain View objects, because each is handed whole to its own
      // binding's bind.
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) break missingId;
      id = R.id.second_section;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) break missingId;
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) break missingId;
      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) break missingId;
      // The cast requires the layout root to be a ConstraintLayout. The header view becomes
      // headerBinding through BankTransferBankBinding, and the section view becomes sectionBinding
      // through BankTransferHelpBinding.
      return new ActivityBankTransferInstructionBinding((ConstraintLayout) rootView, toolbar,
          recyclerView, BankTransferContactBinding.bind(firstSection),
          BankTransferProofBinding.bind(secondSection), BankTransferBankBinding.bind(header),
          BankTransferHelpBinding.bind(section));
    }
    // Turns the numeric ID into its package:id/name form for the message, for example
    // ...:id/second_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
