package it.hype.app.util.genericinfo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link EmptyStateModel_}.
 */
public interface EmptyStateModelBuilder {
  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder title(String title);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder body(String body);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder url(String url);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder id(long id);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder id(@Nullable CharSequence id);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder id(long id, long secondaryId);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder id(@Nullable CharSequence id, long secondaryId);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder id(@Nullable Number... ids);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder onBind(OnModelBoundListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder onUnbind(OnModelUnboundListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener);

  /**
   * @return
   *   The current builder.
   */
  EmptyStateModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
