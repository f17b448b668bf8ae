/*
 * Shows a bottom-sheet dialog listing categories that arrive from a reactive stream, and reports a
 * tapped category to the caller's listener. showBottomSheetDialog builds a fresh dialog and
 * adapter on each call, then subscribes. Items are appended one by one as the stream emits, and
 * the list is redrawn once the stream finishes or fails. The mBottomSheetDialog field is shared
 * between dismiss, the dismiss listeners and the subscription, and is cleared to null when the
 * dialog closes so that a later dismiss does nothing.
 */
package it.hype.app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import it.hype.app.R;
import it.hype.app.loaders.rxobservable.CategoryRxMathodMultiHypeKt;
import it.hype.app.util.IconUtilKt;
import it.hype.core.model.vo.category.Category;

import java.util.ArrayList;

import timber.log.Timber;

public class CategoryBottomSheet {

    private final OnCategoryChooseListener listener;
    private final Context context;
    /**
     * Null before the first show and after each dismissal; a new instance is created on every
     * showBottomSheetDialog call.
     */
    private BottomSheetDialog mBottomSheetDialog;

    public CategoryBottomSheet(Context context, OnCategoryChooseListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public void dismiss() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    public void showBottomSheetDialog() {
        mBottomSheetDialog = new BottomSheetDialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.categories_bottom_sheet_layout, null);

        RecyclerView recyclerView = view.findViewById(R.id.list);
        // Declares that item changes do not change the RecyclerView's own size, letting it skip
        // relayout of itself on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(
                IconUtilKt.getHypeDrawable(R.drawable.icon_cancel, Integer.valueOf(R.color.cloudy_blue))
        );
        // Tapping the toolbar's navigation icon closes the sheet through dismiss, which triggers
        // the dismiss listener.
        toolbar.setNavigationOnClickListener(v -> dismiss());

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        // Provisional listener: onSubscribe below replaces it with one that also disposes the
        // subscription, since a dialog keeps only one dismiss listener.
        mBottomSheetDialog.setOnDismissListener(dialogInterface -> mBottomSheetDialog = null);

        final CategoryAdapter adapter = new CategoryAdapter(listener);
        recyclerView.setAdapter(adapter);

        // Work runs on a new thread and results arrive on the main thread, so adapter.add always
        // runs on the UI thread. The Disposable is disposed on dismiss and errors are logged.
        CategoryRxMathodMultiHypeKt.categoryListRxMethodMultiHype().flatMapIterable(list -> list)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Category>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Replacing the dismiss listener here ties the stream's lifetime to the
                        // dialog, so closing the sheet stops further onNext calls into an adapter
                        // that is no longer shown.
                        mBottomSheetDialog.setOnDismissListener(dialogInterface -> {
                            d.dispose();
                            mBottomSheetDialog = null;
                        });
                    }

                    @Override
                    public void onNext(@NonNull Category result) {
                        // Serialises each category with a new Gson instance for the debug log.
                        Timber.d("Category: %s", new Gson().toJson(result));
                        // For a source list of three categories, flatMapIterable yields three
                        // onNext calls, each appending one row; none is shown until the final
                        // refresh.
                        adapter.add(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e, "Loading categories failed");
                        // Items added before the failure are still displayed.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        // A single full refresh after the last item. If the stream ends with
                        // onError instead, onError does the refresh.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public interface OnCategoryChooseListener {
        void onCategoryChoose(Category category);
    }

    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

        private final OnCategoryChooseListener listener;
        private final ArrayList<Category> list;

        CategoryAdapter(OnCategoryChooseListener listener) {
            this.listener = listener;
            list = new ArrayList<>();
        }

        /**
         * No notify call here; callers must refresh the adapter after adding, as the subscription
         * does on completion or error.
         */
        public void add(Category category) {
            list.add(category);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.bind(list.get(position), listener);
        }

        @NonNull
        @Override
        public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_row_item, parent, false);
            return new ViewHolder(itemView);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView textView;

            ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView);
            }

            public void bind(Category category, OnCategoryChooseListener listener) {

                textView.setText(category.getName());

                // Set on every bind because ViewHolders are recycled, replacing the previous row's
                // click listener so that a tap reports the category currently shown.
                itemView.setOnClickListener(v -> {
                    listener.onCategoryChoose(category);
                });
            }
        }
    }
}
