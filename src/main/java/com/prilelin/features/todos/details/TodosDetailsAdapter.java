package com.prilelin.features.todos.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelin.R;
import com.prilelin.api.models.TodoStub;
import com.prilelin.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TodosDetailsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
   /**
    * Assigned only by setTodos; every read goes through a check that throws until then.
    */
   private List<TodoStub> todosDetailsList;
   /**
    * Null until setOnTodoSelectedListener is called; taps that come before it are ignored.
    */
   private TodosDetailsAdapter.TodosDetailsItemClickListener listener;

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      boolean enabled = this.getEnabled(viewType);
      // The Priority view type inflates the enabled layout; every other status gets the disabled
      // layout.
      View view = this.inflater.inflate(enabled ? R.layout.item_todo_enabled : R.layout.item_todo_disabled, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(\n      \u2026nt,\n        false\n      )");
      final TodosDetailsAdapter.TodosDetailsItemViewHolder todosDetailsItemViewHolder = new TodosDetailsAdapter.TodosDetailsItemViewHolder(view, enabled);
      // Each holder is offered the listener, but only enabled holders install it, so disabled rows
      // never fire it.
      todosDetailsItemViewHolder.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            TodosDetailsAdapter.TodosDetailsItemClickListener clickListener = TodosDetailsAdapter.this.listener;
            if (clickListener != null) {
               List<TodoStub> todosDetailsList = TodosDetailsAdapter.this.todosDetailsList;
               if (todosDetailsList == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("todosDetailsList");
               }

               // The position is read at tap time rather than captured here, because holders are
               // reused across rows; NO_POSITION, such as during a pending layout update, drops
               // the tap.
               int position = todosDetailsItemViewHolder.getAdapterPosition();
               if (position != RecyclerView.NO_POSITION) {
                  clickListener.onItemClicked(todosDetailsList.get(position).getType());
               }
            }

         }
      });
      return todosDetailsItemViewHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      List<TodoStub> todosDetailsList = this.todosDetailsList;
      if (todosDetailsList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("todosDetailsList");
      }

      TodoStub todosDetailItem = todosDetailsList.get(position);
      TodosDetailsAdapter.TodosDetailsItemViewHolder mHolder = (TodosDetailsAdapter.TodosDetailsItemViewHolder)holder;
      View itemView = mHolder.itemView;
      TextView textView = (TextView)itemView.findViewById(R.id.text);
      Intrinsics.checkExpressionValueIsNotNull(textView, "text");
      textView.setText(todosDetailItem.getType().getValue());
      ImageView iconView = (ImageView)itemView.findViewById(R.id.icon);
      // The icon follows the row's view type; for example, a Pending stub gives the Pending
      // ordinal and then ic_pending_badge.
      iconView.setImageResource(this.getIcon(this.getItemViewType(position)));
   }

   @Override
   public int getItemCount() {
      List<TodoStub> todosDetailsList = this.todosDetailsList;
      if (todosDetailsList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("todosDetailsList");
      }

      return todosDetailsList.size();
   }

   @Override
   public int getItemViewType(int position) {
      List<TodoStub> todosDetailsList = this.todosDetailsList;
      if (todosDetailsList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("todosDetailsList");
      }

      // Using the status ordinal as the view type keeps statuses in separate recycle pools, so an
      // enabled holder is never rebound to a disabled row.
      return todosDetailsList.get(position).getStatus().ordinal();
   }

   // Only items with priority status can be clicked.
   private final boolean getEnabled(int it) {
      return it == TodoStub.Status.Priority.ordinal();
   }

   private final int getIcon(int position) {
      // The argument is a view type, that is a Status ordinal, turned back into its Status;
      // statuses without a case get 0.
      switch(TodoStub.Status.values()[position]) {
      case Priority:
         return R.drawable.add_icon;
      case Pending:
         return R.drawable.ic_pending_badge;
      case Approved:
         return R.drawable.ic_verified_badge;
      case Hold:
         return R.drawable.ic_help_white;
      case Rejected:
         return R.drawable.ic_rejected_badge;
      default:
         return 0;
      }
   }

   public final void setTodos(List<TodoStub> todoStubs) {
      Intrinsics.checkParameterIsNotNull(todoStubs, "todoStubs");
      Iterable<TodoStub> stubs = todoStubs;
      // Filtering keeps the original order; for example, three stubs whose middle one has type
      // Unknown leave two rows.
      Collection<TodoStub> knownStubs = new ArrayList<>();
      Iterator<TodoStub> iterator = stubs.iterator();

      while(iterator.hasNext()) {
         TodoStub it = iterator.next();
         boolean isKnown = it.getType() != TodoStub.Type.Unknown;
         if (isKnown) {
            knownStubs.add(it);
         }
      }

      // A new list replaces the old one, so later changes to the caller's list do not reach the
      // rows.
      this.todosDetailsList = (List<TodoStub>)knownStubs;
      // A full refresh rebinds every row, with no per-item animation.
      this.notifyDataSetChanged();
   }

   public final void setOnTodoSelectedListener(TodosDetailsAdapter.TodosDetailsItemClickListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.listener = listener;
   }

   public TodosDetailsAdapter(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Stable ids must be turned on before any observer registers, that is before the adapter is
      // attached to a RecyclerView.
      this.setHasStableIds(true);
   }

   /**
    * Receives the type of the tapped Priority row.
    */
   public interface TodosDetailsItemClickListener {
      void onItemClicked(TodoStub.Type type);
   }

   public final class TodosDetailsItemViewHolder extends RecyclerView.ViewHolder {
      private final View view;
      private final boolean enabled;

      public final void setOnClickListener(View.OnClickListener onClickListener) {
         Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
         // Disabled holders keep no click listener, which matches the setEnabled(false) done at
         // construction.
         if (this.enabled) {
            this.view.setOnClickListener(onClickListener);
         }

      }

      public TodosDetailsItemViewHolder(View view, boolean enabled) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         this.view = view;
         this.enabled = enabled;
         // The enabled state is set once at creation; since the view type fixes it, rebinding
         // never needs to change it.
         this.view.setEnabled(this.enabled);
      }
   }
}
