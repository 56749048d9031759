/*
 * Wraps the service-type fetch as an AppHttpApi request: the constructor hands the result listener
 * and the hosting activity to the base class, and getObservable builds an ApiService proxy from
 * the given Retrofit instance and returns its getServiceTypes call.
 */
package app.services;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class ServiceTypeRequest extends AppHttpApi<List<ServiceTypeBean>> {

    public ServiceTypeRequest(HttpOnNextListener<List<ServiceTypeBean>> onNextListener, RxAppCompatActivity appCompatActivity) {
        super(onNextListener, appCompatActivity);
    }

    @Override
    public Observable<BaseResultEntity<List<ServiceTypeBean>>> getObservable(Retrofit httpServer) {


        return httpServer.create(ApiService.class).getServiceTypes();

    }
}
