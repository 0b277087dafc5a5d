/*
 * RecyclerView adapter that hands each item to a delegate chosen by the item's exact runtime
 * class. The constructor builds two lookups from the delegate list. One maps view type numbers to
 * delegates for creating holders, the other maps data classes to delegates for binding.
 * getItemViewType links the two by finding the view type whose delegate reports the item's class.
 * updateItems swaps the list and lets DiffCalculator's result drive change notifications, and
 * every created holder reports clicks by adapter position.
 */
package com.prilelin.ui.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class AdapterDelegatesAdapter extends RecyclerView.Adapter {
   private List items;
   private final List delegates;
   private final Map viewTypeToDelegate;
   /**
    * Keyed by the exact class from getDataType, so an item whose class is a subclass of a
    * delegate's data type finds no delegate.
    */
   private final Map dataTypeToDelegate;
   /**
    * Handed to the three-argument bind when RecyclerView calls the two-argument onBindViewHolder.
    */
   private List emptyPayloads;
   private final Function1 onItemClickListener;

   /**
    * Diffs against the current list before replacing it. The field must hold the new list before
    * dispatching, because the notifications make RecyclerView read getItemCount and the items.
    */
   public final void updateItems(List newData) {
      Intrinsics.checkParameterIsNotNull(newData, "newData");
      DiffUtil.DiffResult result = DiffCalculator.INSTANCE.calculateDiff(this.items, newData);
      this.items = newData;
      result.dispatchUpdatesTo((RecyclerView.Adapter)this);
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // viewType normally comes from getItemViewType; an unknown one fails with the delegates and
      // mapping listed in the message.
      final AdapterDelegate delegate = (AdapterDelegate)this.viewTypeToDelegate.get(Integer.valueOf(viewType));
      if(delegate == null) {
         String message = "no adapter delegate found for viewType :" + viewType + " , adapterDelegates: " + CollectionsKt.joinToString((Iterable)this.delegates, ", ", "", "", -1, "...", null) + ", viewTypesToAdapterDelegates: " + CollectionsKt.joinToString((Iterable)this.viewTypeToDelegate.entrySet(), ", ", "", "", -1, "...", null) + " ";
         throw new IllegalStateException(message.toString());
      } else {
         if(delegate == null) {
            Intrinsics.throwNpe();
         }

         final RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(parent);
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
               // getAdapterPosition is negative while the holder has no valid position, such as
               // during removal, so those clicks are dropped. Reading the position at click time
               // rather than bind time keeps it correct after moves.
               if(holder.getAdapterPosition() >= 0) {
                  Function1 listener = AdapterDelegatesAdapter.this.onItemClickListener;
                  int position = holder.getAdapterPosition();
                  listener.invoke(Integer.valueOf(position));
               }

            }
         });
         return holder;
      }
   }

   public int getItemViewType(int position) {
      Object item = this.items.get(position);
      if(item == null) {
         Intrinsics.throwNpe();
      }

      // Scans entries in delegate order and takes the first delegate whose data type equals this
      // class; with delegates [A, B], an item of class B gets view type 2.
      Class itemClass = item.getClass();
      Iterator iterator = ((Iterable)this.viewTypeToDelegate.entrySet()).iterator();

      Map.Entry entry;
      do {
         if(!iterator.hasNext()) {
            entry = null;
            break;
         }

         entry = (Map.Entry)iterator.next();
      } while(!Intrinsics.areEqual(((AdapterDelegate)entry.getValue()).getDataType(), itemClass));

      Map.Entry matchingEntry = entry;
      Integer viewType;
      if(matchingEntry != null) {
         viewType = (Integer)matchingEntry.getKey();
         if(viewType != null) {
            return viewType.intValue();
         }
      }

      // When no delegate matches, a checked Exception is thrown unchecked through sneakyThrow; the
      // throw keyword only satisfies the compiler, since sneakyThrow never returns.
      throw sneakyThrow(new Exception("no matching view type for item position: " + position + ", item: " + this.items.get(position)));
   }

   public int getItemCount() {
      return this.items.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(payloads, "payloads");
      Object item = this.items.get(position);
      if(item == null) {
         Intrinsics.throwNpe();
      }

      // Binding looks the delegate up by the item's class, not by the holder's view type.
      AdapterDelegate delegate = (AdapterDelegate)this.dataTypeToDelegate.get(item.getClass());
      if(delegate == null) {
         String message = "no adapter delegate found for item :" + item + " , adapterDelegates: " + CollectionsKt.joinToString((Iterable)this.delegates, ", ", "", "", -1, "...", null) + " ";
         throw new IllegalStateException(message.toString());
      } else {
         if(delegate == null) {
            Intrinsics.throwNpe();
         }

         delegate.onBindViewHolder(item, position, holder, payloads);
      }
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder(holder, position, this.emptyPayloads);
   }

   public AdapterDelegatesAdapter(List items, List delegates, Function1 onItemClickListener) {
      super();
      Intrinsics.checkParameterIsNotNull(delegates, "delegates");
      Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
      this.delegates = delegates;
      this.onItemClickListener = onItemClickListener;
      // A null items list starts as an empty list, so getItemCount returns 0 instead of failing.
      this.items = items == null ? CollectionsKt.emptyList() : items;
      this.emptyPayloads = CollectionsKt.emptyList();
      // view types are numbered from 1 in the order of the delegates
      this.viewTypeToDelegate = MapsKt.toMap(SequencesKt.mapIndexed(CollectionsKt.asSequence((Iterable)this.delegates), new Function2<Integer, AdapterDelegate, Pair<Integer, AdapterDelegate>>() {
         public Pair<Integer, AdapterDelegate> invoke(Integer index, AdapterDelegate adapterDelegate) {
            Intrinsics.checkParameterIsNotNull(adapterDelegate, "adapterDelegate");
            return TuplesKt.to(index + 1, adapterDelegate);
         }
      }));
      this.dataTypeToDelegate = MapsKt.toMap(SequencesKt.map(CollectionsKt.asSequence((Iterable)this.delegates), new Function1<AdapterDelegate, Pair<Class, AdapterDelegate>>() {
         public Pair<Class, AdapterDelegate> invoke(AdapterDelegate it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return TuplesKt.to(it.getDataType(), it);
         }
      }));
   }

   // Default-arguments constructor: bit 0 of the mask leaves out the items, bit 2 uses a click listener that does nothing.
   public AdapterDelegatesAdapter(List items, List delegates, Function1 onItemClickListener, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : items, delegates, (mask & 4) != 0 ? new Function1<Integer, Unit>() {
         public Unit invoke(Integer position) {
            return Unit.INSTANCE;
         }
      } : onItemClickListener);
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
