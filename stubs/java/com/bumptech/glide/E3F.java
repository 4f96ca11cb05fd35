// Stand-in for Glide's entry points (com.bumptech.glide.Glide.with(...)) under the garbled names the app
// uses: nTj6dBf1rWp3(context), then tGp8aNk0yWm3(fragment) / eHz4vPj1nTr6(activity) / sXq2dLh7wRf5(view)
// give the request manager, whose aFz6uTq7nWs3(target) = clear(target), xQz1aBf8ZkLm(url) = load(url),
// and u(imageView) = into(imageView). Everything hands on to the real Glide.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.Target;

public final class E3F {
    private E3F() {
    }

    public static E3F nTj6dBf1rWp3(Context context) {
        return new E3F();
    }

    public Manager tGp8aNk0yWm3(Fragment fragment) {
        return new Manager(Glide.with(fragment));
    }

    public Manager eHz4vPj1nTr6(FragmentActivity activity) {
        return new Manager(Glide.with(activity));
    }

    public Manager sXq2dLh7wRf5(View view) {
        return new Manager(Glide.with(view));
    }

    /** A RequestManager. */
    public static final class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public void aFz6uTq7nWs3(Target<?> target) {
            manager.clear(target);
        }

        public Request xQz1aBf8ZkLm(String url) {
            return new Request(manager.load(url));
        }
    }

    /** A RequestBuilder. */
    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public void u(ImageView view) {
            builder.into(view);
        }
    }
}
