/*
 * Test screen that calls the comic server when one of its buttons is tapped and shows the reply,
 * turned back into JSON text, in a single TextView. Each tap builds a new RetrofitController with
 * a callback for that request, replaces the previous one in mServer, and starts the load. The
 * reply arrives in the callback, which serializes it with the Gson that onCreate creates.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.ComicsByType;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdateComicByType;
import com.pridavan.thichtruyentranh.server.action.IUpdateDetailComic;
import com.google.gson.Gson;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.tv_api)
    TextView mTvApi;
    private RetrofitController mServer;
    private Gson mGson;

    @OnClick({R.id.btn_api_all_type_comic, R.id.btn_api_comic_by_type, R.id.btn_api_detail_comic})
    void listener(View view) {
        switch (view.getId()) {
            case R.id.btn_api_all_type_comic:
                break;
            case R.id.btn_api_comic_by_type:
                mServer = RetrofitController.create("http://comic-api.example/apiv1/", new IUpdateComicByType() {
                    @Override
                    public void updateComicsByType(ComicsByType comicsByType) {
                        // mGson is set in onCreate after binding, so this callback depends on
                        // onCreate having run before any click.
                        String stringJson = mGson.toJson(comicsByType);
                        mTvApi.setText(stringJson);
                    }

                    @Override
                    public void showError(String msg) {

                    }
                });
                // Fixed arguments; the reply reaches updateComicsByType above, which replaces the
                // TextView's text.
                mServer.loadComicsByType(22, 10);
                break;
            case R.id.btn_api_detail_comic:
                mServer = RetrofitController.create("http://comic-api.example/apiv1/", new IUpdateDetailComic() {
                    @Override
                    public void updateDetailComic(DetailComic detailComic) {
                        String json = mGson.toJson(detailComic);
                        mTvApi.setText(json);
                    }
                });
                // The reply reaches updateDetailComic, which shows it as JSON the same way.
                mServer.loadDetailComic(22, 138351);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView so that ButterKnife finds the layout's views.
        ButterKnife.bind(this);
        mGson = new Gson();
    }
}
