package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.Post;

/**
 * Abstract binding of item_oneline: a one-line comment row with the writer's profile image, a
 * second image, and the writer, date and text; the post and a count are the variables.
 */
public abstract class ArticleBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView writerText;

  @Bindable
  protected Post article;

  protected ArticleBaseBinding(Object _bindingComponent, View _root, ImageView iconImage,
      ImageView profileImage, TextView contentText, TextView dateText, TextView writerText) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.profileImage = profileImage;
    this.contentText = contentText;
    this.dateText = dateText;
    this.writerText = writerText;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setArticle(@Nullable Post article);

  @Nullable
  public Post getArticle() {
    return article;
  }

  @Bindable
  protected Integer mCount;

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
