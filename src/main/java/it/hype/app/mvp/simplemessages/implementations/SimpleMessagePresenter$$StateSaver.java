/*
 * Copies the presenter's simpleMessage field into a Bundle as a Parcelable under the key
 * "simpleMessage", and reads it back from there. The field is set and read directly, so it cannot
 * be private.
 */
package it.hype.app.mvp.simplemessages.implementations;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import it.hype.app.mvp.model.simplemessages.SimpleMessages;

import java.util.HashMap;

public class SimpleMessagePresenter$$StateSaver<T extends SimpleMessagePresenter> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper("it.hype.app.mvp.simplemessages.implementations.SimpleMessagePresenter$$StateSaver", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    target.simpleMessage = (SimpleMessages) HELPER.getParcelable(state, "simpleMessage");
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putParcelable(state, "simpleMessage", target.simpleMessage);
  }
}
