/*
 * Request object for the image upload. It holds the multipart parts the presenter built, keyed by
 * part name, turns on the progress indicator, and passes the map as it is to uploadFiles when the
 * HTTP layer asks for its Observable. The listener gets the returned FileBean list, or the error.
 */
package app.publish.image;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.FileBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class UploadImagesApi extends AppHttpApi<List<FileBean>> {
    public Map<String, RequestBody> bodies;

    public UploadImagesApi(HttpOnNextListener<List<FileBean>> listener,
                           RxAppCompatActivity activity,
                           Map<String, RequestBody> bodies){
        super(listener, activity);
        this.bodies = bodies;
        this.setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<List<FileBean>>> getObservable(Retrofit retrofit) {
        ApiService service = retrofit.create(ApiService.class);
        return service.uploadFiles(bodies);
    }
}
