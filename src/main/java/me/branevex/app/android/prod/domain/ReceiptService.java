/*
 * Submits a new receipt and reports the new purchase's id, upload progress and errors through a
 * ProgressCallback. A receipt that belongs to an existing purchase goes through PurchaseService. A
 * receipt whose URL is already set is created directly. Otherwise an image receipt is uploaded
 * first and then created with the uploaded URL, while a QR receipt is created from its own data.
 * The service keeps the Context for error messages and compression, and it holds its repositories
 * so that clear() can cancel their work.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.analytics.event.AnalyticsEvent;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.MediaRepository;
import me.branevex.app.android.prod.domain.repository.remote.ReceiptRepository;
import me.branevex.app.android.prod.util.ImageCompressor;
import me.branevex.app.android.prod.util.StringUtil;

public final class ReceiptService {
    
    private final Context context;
    
    private final ReceiptRepository receiptRepository;
    private final MediaRepository purchaseRepository;
    /**
     * Used only by uploadImageReceipt, to compress the file before it is uploaded.
     */
    private ImageCompressor imageCompressor;

    public ReceiptService(Context context) {
        this.context = context;
        this.receiptRepository = new ReceiptRepository();
        this.purchaseRepository = new MediaRepository();
        imageCompressor = new ImageCompressor();
    }

    public void submitReceipt(NewReceipt data, ProgressCallback<Long> callback) {
        // Checked in order: a positive purchaseId wins over a URL, and a URL wins over the receipt
        // type. For a purchaseId of 42, the receipt is attached to that purchase with couponId 0,
        // whatever its URL or type.
        if (data.purchaseId() > 0) {
            new PurchaseService().uploadReceipt(data.purchaseId(), 0, data.fileUrl(), context, callback);
        } else if (! StringUtil.isNullOrEmpty(data.url())) {
            uploadUrlReceipt(data, callback);
        } else {
            // Only IMAGE and QRCODE start a request; any other type makes no call and leaves the
            // callback untouched.
            switch (data.type()) {
                case IMAGE:
                    uploadImageReceipt(data, callback);
                    break;
                case QRCODE:
                    uploadQrReceipt(data, callback);
                    break;
            }
        }
    }
    
    private void uploadImageReceipt(final NewReceipt originalReceipt, final ProgressCallback<Long> callback) {
        // The upload URL is fetched before compression starts, and the file is only uploaded once
        // compression reports success. A failure at any of the three steps gives the generic
        // communication error.
        purchaseRepository.fetchMediaUrl(new RepositoryCallback<String>() {
            @Override
            public void onSuccess(String data) {
                handleSuccess(data);
            }

            protected void handleSuccess(final String mediaUrl) {
                imageCompressor.compress(originalReceipt.fileUrl(), context, new ImageCompressor.CompressCallback() {
                    @Override
                    public void onCompressed() {
                        // The same fileUrl given to the compressor is the one uploaded.
                        purchaseRepository.uploadFile(mediaUrl, originalReceipt.fileUrl(), new me.branevex.app.android.prod.domain.repository.ProgressCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                handleUploaded(data);
                            }

                            private void handleUploaded(String fetchedUrl) {
                                // The uploaded URL is stripped of its query and stored on a copy
                                // of the receipt. That copy then goes through the same creation
                                // path as a receipt that arrived with a URL.
                                String imageUrl = ResponseErrors.stripQuery(fetchedUrl);
                                NewReceipt actualReceipt = originalReceipt.withUrl(imageUrl);
                                uploadUrlReceipt(actualReceipt, callback);
                            }

                            @Override
                            public void onError(RepositoryError error) {
                                callback.onError(ResponseErrors.communicationErrorList(context));
                            }

                            @Override
                            public void onProgress(int write) {
                                callback.onProgress(write);
                            }
                        });
                    }

                    @Override
                    public void onCompressException(Exception e) {
                        callback.onError(ResponseErrors.communicationErrorList(context));
                    }
                });
            }

            @Override
            public void onError(RepositoryError error) {
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }

    private void uploadUrlReceipt(final NewReceipt newReceipt, final ProgressCallback<Long> callback) {
        receiptRepository.createReceipt(newReceipt, new RepositoryCallback<Long>() {
            @Override
            public void onSuccess(Long data) {
                handleSuccess(data);
            }

            protected void handleSuccess(Long purchaseId) {
                // The caller gets the new purchase id before the analytics event is tracked, so
                // tracking never delays the result. The event depends on the receipt's type, and
                // any other type tracks nothing.
                callback.onSuccess(purchaseId);
                switch (newReceipt.type()) {
                    case IMAGE:
                        AnalyticsTracker.track(AnalyticsEvent.of(AnalyticsEvent.IMAGE_RECEIPT));
                        break;
                    case QRCODE:
                        AnalyticsTracker.track(AnalyticsEvent.of(AnalyticsEvent.QR_CODE_RECEIPT));
                        break;
                }
            }

            @Override
            public void onError(RepositoryError error) {
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }

    private void uploadQrReceipt(NewReceipt newReceipt, final ProgressCallback<Long> callback) {
        receiptRepository.createReceipt(newReceipt, new RepositoryCallback<Long>() {
            @Override
            public void onSuccess(Long data) {
                handleSuccess(data);
            }

            protected void handleSuccess(Long data) {
                callback.onSuccess(data);
                // A QR code receipt event is tracked for every receipt created here, because this
                // path is only reached for the QRCODE type.
                AnalyticsTracker.track(AnalyticsEvent.of(AnalyticsEvent.QR_CODE_RECEIPT));
            }

            @Override
            public void onError(RepositoryError error) {
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }

    /**
     * Reaches only the two repositories held here. Uploads that submitReceipt hands to a new
     * PurchaseService use that service's own media repository.
     */
    public void clear() {
        receiptRepository.cancelAll();
        purchaseRepository.cancelAll();
    }
}
