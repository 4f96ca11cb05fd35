/*
 * Shows a Google Map in one of two modes: picking the device's current position to send back as a
 * chat location, or displaying a location already shared in a message. onCreate reads the mode,
 * wires the back and send buttons and adds a SupportMapFragment whose async callback calls
 * onMapReady. In view mode onMapReady draws the message's location; otherwise it asks for location
 * permissions and then requests a one-shot fix, falling back to the last known location. The fix
 * is cached in lastLocation, which onSendClick geocodes and returns as the activity result.
 * onDestroy cancels a fix that is still pending through the shared token source.
 */
package app.chat;

import errorhandling.ErrorConsumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.utils.NetworkUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ToastUtils;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import app.binding.ImLocationBinding;

import java.util.List;
import java.util.Locale;

/**
 * 位置选择界面
 */
public class LocationPickerActivity extends BaseActivity {

    /**
     * Zoom level shared by both modes whenever the camera is centred on a point.
     */
    public static final int DEFAULT_ZOOM = 15;

    /**
     * Mode read from the launch intent; 1 shows a shared message location, and every other value,
     * including the default 0, picks the current location.
     */
    public int viewMode = 0;
    //fused-location-provide经纬度定位
    public FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Null until onMapReady runs, so every method that draws markers or moves the camera must run
     * after that callback.
     */
    public GoogleMap googleMap;

    //缓存上一次有效的坐标
    @Nullable
    public Location lastLocation;
    /**
     * Created for each current-location request so onDestroy can cancel that request; null until
     * requestCurrentLocation runs.
     */
    public CancellationTokenSource tokenSource;

    public ImLocationBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @NonNull
    @Override
    public View createContentView() {
        // Assigned here; the button listeners set up in onCreate depend on this field being set.
        binding = ImLocationBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        // Ignoring visibility gives the status bar height even while system bars are hidden, so
        // the title row never slides under them.
        Insets insets1 = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars());
        binding.rlTitle.setPadding(0, insets1.top, 0, 0);
    }

    @Override
    public void onPreInit() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields 0, which means pick mode.
        viewMode = getIntent().getIntExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0);

        //返回按钮
        binding.tvBack.setOnClickListener(v -> LocationPickerActivity.this.finish());
        //发送按钮
        binding.tvConfirm.setOnClickListener(this::onSendClick);

        //添加地图容器fragment
        SupportMapFragment mapFragment = new SupportMapFragment();
        // The callback fires asynchronously once the map is ready, so onMapReady may run only
        // after onCreate has returned.
        mapFragment.getMapAsync(this::onMapReady);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.calvodor.nayo.R.id.map_container, mapFragment, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        // Commits synchronously, so the fragment is attached before onCreate returns, and it does
        // not throw if state has already been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }


    /**
     * 发送经纬度信息
     */
    private void onSendClick(View view) {
        boolean isNetWorkConnected = NetworkUtils.isConnected();
        // With no connection the click is ignored without any message, because geocoding below
        // needs the network.
        if (!isNetWorkConnected) {
            return;
        }
        // lastLocation stays null until a fix arrives, or when both the current and the last-known
        // lookups return nothing.
        if (lastLocation == null) {
            ToastUtils.showResToast(this, R.string.chat_location_send_empty, 0);
            return;
        }
        ChatLocationBean locationBean = new ChatLocationBean();
        locationBean.setLat(lastLocation.getLatitude());
        locationBean.setLng(lastLocation.getLongitude());
        // Geocodes synchronously at send time; if that fails, resolveAddress returns its fallback
        // string while the coordinates are still sent.
        locationBean.setAddress(resolveAddress(LocationPickerActivity.this, lastLocation.getLatitude(), lastLocation.getLongitude()));
        Intent intent = new Intent();
        intent.putExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), locationBean);
        // The bean goes back to the caller as RESULT_OK data, and the screen closes right after.
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void onMapReady(final GoogleMap map) {
        // Stored before the mode branch because both branches draw through this field.
        googleMap = map;
        //设置地图类型
        /**        *
         *
         * <p> GoogleMap.MAP_TYPE_NORMAL 普通地图
         * <p> GoogleMap.MAP_TYPE_HYBRID 卫星地图叠加普通地图的标签、街道名称和边缘等信息
         * <p> GoogleMap.MAP_TYPE_NONE 无类型
         * <p> GoogleMap.MAP_TYPE_SATELLITE 卫星地图
         * <p> GoogleMap.MAP_TYPE_TERRAIN 地形地图
         */
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        //设置地图手势
        UiSettings settings = googleMap.getUiSettings();
        settings.setScrollGesturesEnabled(true);
        settings.setZoomGesturesEnabled(true);

        // In view mode no permission is requested at all.
        if (viewMode == 1) {
            //展示分享定位
            showSharedLocation();
        } else {
            //检查权限并获取定位
            checkPermissionAndLocate();
        }
    }

    public final void showSharedLocation() {
        // Hides the confirm button because a shared location is only displayed, never sent.
        binding.tvConfirm.setVisibility(View.GONE);
        if (getIntent().hasExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            IMMessage msg = (IMMessage) getIntent().getSerializableExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            if (msg != null) {
                // Anything other than a location attachment leaves the map at its default camera
                // with no marker.
                if (msg.getAttachment() instanceof LocationAttachment) {
                    LocationAttachment locationAttachment = (LocationAttachment) msg.getAttachment();
                    LatLng latLng = new LatLng(locationAttachment.getLatitude(), locationAttachment.getLongitude());
                    addLocationMarker(latLng, locationAttachment.getAddress());
                    // For example, coordinates 31.2, 121.5 centre the camera there at zoom 15.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
                }
            }
        }
    }

    /**
     * 显示指定经纬度并在上方显示标签
     */
    public final void addLocationMarker(LatLng latLng, String address) {
        // Clearing first keeps at most one marker on the map across repeated calls.
        googleMap.clear();
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(com.calvodor.nayo.R.mipmap.map_pin);
        // The address is used as both title and snippet, so the info window repeats it.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(address)
                .snippet(address).draggable(true).icon(icon);
        // addMarker can return null, hence the check before opening the info window.
        Marker addMarker = googleMap.addMarker(markerOptions);
        if (addMarker != null) {
            addMarker.showInfoWindow();
        }
    }

    /**
     * 获取地理位置缩写
     */
    public final String resolveAddress(Context context, double lat, double lng) {
        String address;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result and uses only its first address line.
            List<Address> list = geocoder.getFromLocation(lat, lng, 1);
            // No match returns the same fallback string as the failure path below.
            if (list == null || list.isEmpty()){
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }
            Address address0 = list.get(0);
            address = address0.getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as an IOException when the geocoding service is unreachable, is
            // logged and replaced by the fallback string.
            address = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        }
        return address;
    }

    @SuppressLint("MissingPermission")
    private void checkPermissionAndLocate() {
        Lifecycle lifecycle = getLifecycle();
        // Permission is requested only while the activity is resumed; if the map becomes ready
        // earlier, nothing is requested and lastLocation stays null.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // RxPermissions emits a single boolean that is true only when every requested
            // permission is granted; the subscription is disposed at ON_DESTROY and errors go to
            // ErrorConsumer.
            new RxPermissions(this)
                    .request(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(isGranted -> {
                        // On denial nothing happens, and sending then shows the empty-location
                        // toast.
                        if (isGranted) {
                            //开启定位权限,开始定位
                            requestCurrentLocation();
                        }
                    }, new ErrorConsumer(0));
        }
    }

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public final void requestCurrentLocation() {
        // The client is kept in a field because requestLastLocation reuses it, so that method must
        // only run after this one.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(LocationPickerActivity.this);
        CurrentLocationRequest.Builder currentLocationRequestBuilder = new CurrentLocationRequest.Builder();
        // 10 * 1000 = 10000 ms is the longest the request may wait for a fix.
        currentLocationRequestBuilder.setDurationMillis(10 * 1000);//设置定位超时时间为10s
        //值得注意的是, CurrentLocationRequest 仅适用于一次定位， 不会像 LocationRequest 一样持续更新,如果需要实时更新地理位置,应该使用 LocationRequest.
        tokenSource = new CancellationTokenSource();
        // The token lets onDestroy cancel this request, after which the listener sees an
        // unsuccessful task and draws nothing.
        Task<Location> task = fusedLocationProviderClient.getCurrentLocation(currentLocationRequestBuilder.build(), tokenSource.getToken());
        task.addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A successful task can still carry a null result when no fix was obtained within
                // the duration.
                if (task.isSuccessful()) {
                    lastLocation = task.getResult();
                    // Success with a fix centres the camera, geocodes it and places the labelled
                    // marker.
                    if (lastLocation != null) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), DEFAULT_ZOOM));
                        String locationDesc = resolveAddress(LocationPickerActivity.this, lastLocation.getLatitude(), lastLocation.getLongitude());
                        addLocationMarker(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), locationDesc);
                    } else {
                        //尝试请求最后的位置
                        requestLastLocation();
                    }
                } else {
                    DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                    DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                    task.isCanceled();
                }
            }
        });
    }

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public final void requestLastLocation() {
        // Returns the provider's cached fix without waiting for a new one.
        Task<Location> lastLocationTask = fusedLocationProviderClient.getLastLocation();
        lastLocationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Overwrites the cache even with null; failures have no listener, so they leave
                // the map and lastLocation unchanged.
                lastLocation = location;
                if (lastLocation != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), DEFAULT_ZOOM));
                    String locationDesc = resolveAddress(LocationPickerActivity.this, lastLocation.getLatitude(), lastLocation.getLongitude());
                    addLocationMarker(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), locationDesc);
                }
            }
        });
    }

    public static void launch(Fragment fragment, IMMessage msg) {
        // Mode 0 opens the screen in pick mode.
        launchWithSource(fragment, msg, 0);
    }

    public static void launchWithSource(Fragment fragment, IMMessage msg, int viewMode) {
        // Returns silently when the fragment is null or detached from a context, since the intent
        // needs one.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        // A null message also aborts, because showSharedLocation reads the message back as a
        // serializable extra.
        if (msg == null) {
            return;
        }
        Intent launchIntent = new Intent();
        launchIntent.setClass(fragment.getContext(), LocationPickerActivity.class);
        // The message and the mode are stored under the keys that onCreate and showSharedLocation
        // read back.
        launchIntent.putExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), msg);
        launchIntent.putExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), viewMode);
        fragment.startActivity(launchIntent);
    }

    public static void printError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onDestroy() {
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

        // Only set once a current-location request has started, so pick mode without granted
        // permission reaches here with null.
        if (tokenSource != null) {
            tokenSource.cancel();
        }
        super.onDestroy();
    }



}
