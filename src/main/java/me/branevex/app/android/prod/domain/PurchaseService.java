/*
 * Loads purchases and their coupons through repositories and reduces a purchase's coupon list to
 * one list item with a display status and an allowed action. It also deletes purchases, contests
 * coupons and uploads receipt pictures. A receipt upload runs as a chain of steps: optional image
 * compression, then fetching an upload URL from the media repository, then uploading the file with
 * progress updates, then contesting the coupon with the uploaded URL. A failure at any step is
 * replaced by a generic communication error list. The media repository is the only state the
 * service keeps; every other call creates a fresh PurchaseRepository.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.purchase.Coupon;
import me.branevex.app.android.prod.domain.dto.purchase.CouponListAction;
import me.branevex.app.android.prod.domain.dto.purchase.CouponListItem;
import me.branevex.app.android.prod.domain.dto.purchase.CouponListStatus;
import me.branevex.app.android.prod.domain.dto.purchase.CouponStatus;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.MediaRepository;
import me.branevex.app.android.prod.domain.repository.remote.PurchaseRepository;
import me.branevex.app.android.prod.util.ImageCompressor;
import me.branevex.app.android.prod.util.StringUtil;

public final class PurchaseService {
    
    /**
     * Kept for the lifetime of the service and used by uploadCompressedReceipt for both the upload
     * URL request and the file upload.
     */
    private final MediaRepository purchaseRepository = new MediaRepository();
    
    public void fetchPurchase(long purchaseId, ScreenCallback<Purchase> callback) {
        new PurchaseRepository().loadPurchase(purchaseId, new CallbackAdapter<Purchase>(callback) {
            @Override
            public void onSuccess(Purchase data) {
                callback.onSuccess(data);
            }
        });
    }

    public void fetchPurchases(long patronId, ScreenCallback<List<Purchase>> callback) {
        new PurchaseRepository().loadPurchases(patronId, new CallbackAdapter<List<Purchase>>(callback) {
            @Override
            public void onSuccess(List<Purchase> data) {
                callback.onSuccess(data);
            }
        });
    }
    
    // Builds one list item from the coupons of a purchase; a shown coupon that is not the last one means a contest.
    protected CouponListItem toCouponListItem(List<Coupon> coupons) {
        // The list must not be empty, because coupons.get would throw; fetchCouponItems checks
        // this before calling.
        int couponSize = coupons.size(), lastIndex = couponSize - 1;
        
        // True for any list of two or more coupons. It only decides which cancel action a PENDING
        // coupon gets, not the status.
        boolean contested = couponSize > 1;
        int contestIndex = contestIndex(coupons);
        
        Coupon contestCoupon = coupons.get(contestIndex);
        
        CouponStatus contestStatus = contestCoupon.status();

        // Examples: [PENDING, REPROVED] gives contestIndex 0 and lastIndex 1, so the status is
        // PENDING_CONTEST. [CANCELLED, APPROVED] gives index 1, which is also the last, so
        // APPROVED. [PENDING] gives 0 and 0, so PENDING.
        boolean pendingContest = contestIndex != lastIndex;

        CouponListStatus listStatus;
        CouponListAction action = null;
        // Only the PENDING branch sets an action. The other statuses leave it null, so the action
        // is then taken from the coupon's contest action below. A status outside the four listed
        // becomes UNKNOWN.
        switch (contestStatus) {
            case REPROVED:
                listStatus = pendingContest
                        ? CouponListStatus.REJECTED_CONTEST
                        : CouponListStatus.REPROVED;
                break;
            case PENDING:
                listStatus = pendingContest
                        ? CouponListStatus.PENDING_CONTEST
                        : CouponListStatus.PENDING;
                action = contested
                        ? CouponListAction.CANCEL_CONTESTED
                        : CouponListAction.CANCEL_PENDING;
                break;
            case APPROVED:
                listStatus = pendingContest
                        ? CouponListStatus.ACCEPTED_CONTEST
                        : CouponListStatus.APPROVED;
                break;
            case CANCELLED:
                listStatus = pendingContest
                        ? CouponListStatus.CANCELLED_CONTEST
                        : CouponListStatus.CANCELLED;
                break;
            default:
                listStatus = CouponListStatus.UNKNOWN;
        }
        
        String contestDisabledReason = contestCoupon.contestMessage();
        if (action == null) {
            // A NO_ACTION coupon that carries a contest message is shown as CONTEST_DISABLED, so
            // the message can explain why contesting is not possible. Without a message it stays
            // NO_ACTION.
            switch (contestCoupon.contestAction()) {
                case NO_ACTION:
                    action = StringUtil.isNullOrEmpty(contestDisabledReason)
                            ? CouponListAction.NO_ACTION
                            : CouponListAction.CONTEST_DISABLED;
                    break;
                case CONTEST:
                    action = CouponListAction.CONTEST_ENABLED;
                    break;
                case CONTEST_WITH_PICTURE:
                    action = CouponListAction.CONTEST_ENABLED_WITH_PICTURE;
                    break;
                default:
                    action = CouponListAction.NO_ACTION;
            }
        }

        String rejectionReason;
        // For a pending contest, the contest coupon is the newer request, and the rejection being
        // contested is on the coupon right after it. That index exists because pendingContest
        // means contestIndex is below lastIndex. For [PENDING, REPROVED], the reason is read from
        // index 1.
        if (CouponListStatus.PENDING_CONTEST.equals(listStatus)) {
            Coupon rejectedCoupon = coupons.get(contestIndex + 1);
            rejectionReason = rejectedCoupon.rejectionReason();
        } else {
            rejectionReason = contestCoupon.rejectionReason();
        }

        // All fields except the seal count come from the contest coupon. The seal count is the
        // highest across every coupon in the list.
        return CouponListItem.builder()
                .id(contestCoupon.id())
                .type(contestCoupon.type())
                .status(listStatus)
                .action(action)
                .createdAt(contestCoupon.createdAt())
                .url(contestCoupon.url())
                .numberOfSeals(maxNumberOfSeals(coupons))
                .rejectionReason(rejectionReason)
                .couponContestAction(contestCoupon.contestAction())
                .couponContestMessage(contestDisabledReason)
                .build();
    }

    /**
     * Returns 0 for an empty list. For seals of 3, 5 and 2 it returns 5.
     */
    private int maxNumberOfSeals(List<Coupon> coupons) {
        int max = 0;
        for (Coupon coupon : coupons) {
            max = Math.max(coupon.numberOfSeals(), max);
        }
        return max;
    }

    /**
     * Returns the index of the coupon that describes the purchase: the first one, unless it has been
     * cancelled and another coupon follows it.
     */
    private int contestIndex(List<Coupon> coupons) {
        // For [CANCELLED] the size check keeps index 0, so a lone cancelled coupon still describes
        // the purchase. For [CANCELLED, PENDING] the result is 1.
        Coupon first = coupons.get(0);
        boolean contested = first.status() != CouponStatus.CANCELLED
                || coupons.size() == 1;
        return contested ? 0 : 1;
    }

    /**
     * The callback receives a single item built from all of the patron's coupons, not one item per
     * coupon.
     */
    public void fetchCouponItems(long patronId, ScreenCallback<CouponListItem> callback) {
        PurchaseRepository repository = new PurchaseRepository();
        repository.loadCoupons(patronId, new CallbackAdapter<List<Coupon>>(callback) {
            @Override
            public void onSuccess(List<Coupon> data) {
                // The whole coupon list becomes one list item; an empty list is reported as an
                // error, as there is no coupon to show.
                if (data.isEmpty()) {
                    // Calls the adapter's own final onError, so the empty case reaches the screen
                    // through dispatchError like any repository failure.
                    onError(RepositoryError.remoteError());
                    return;
                }
                CouponListItem item = toCouponListItem(data);
                callback.onSuccess(item);
            }
        });
    }

    public void deletePurchase(long purchaseId, ScreenCallback<Void> callback) {
        // Goes to the repository's cancelPurchase. The Void result is dropped, and the screen gets
        // null on success.
        new PurchaseRepository().cancelPurchase(purchaseId, new CallbackAdapter<Void>(callback) {
            @Override
            public void onSuccess(Void data) {
                callback.onSuccess(null);
            }
        });
    }

    public void cancelPurchase(long purchaseId, long couponId, ScreenCallback<Void> callback) {
        // Sends a contest for the coupon with a null picture URL. uploadCompressedReceipt uses the
        // same repository call but passes an uploaded URL instead.
        new PurchaseRepository().contestCoupon(purchaseId, couponId, null, new CallbackAdapter<Void>(callback) {
            @Override
            public void onSuccess(Void data) {
                callback.onSuccess(null);
            }
        });
    }

    // Compresses the image before the upload, unless no file is given.
    void uploadReceipt(final long purchaseId, final long couponId,
                       final String fileUrl, final Context context,
                       final ProgressCallback<Long> callback) {
        if (StringUtil.isNullOrEmpty(fileUrl)) {
            // A null or empty fileUrl skips compression and is passed unchanged into the upload
            // chain.
            uploadCompressedReceipt(purchaseId, couponId, fileUrl, context, callback);
        } else {
            // The upload starts only after compression reports success. A compression exception
            // ends the chain with the generic error, and no repository call is made.
            new ImageCompressor().compress(fileUrl, context, new ImageCompressor.CompressCallback() {
                @Override
                public void onCompressed() {
                    uploadCompressedReceipt(purchaseId, couponId, fileUrl, context, callback);
                }

                @Override
                public void onCompressException(Exception e) {
                    callback.onError(ResponseErrors.communicationErrorList(context));
                }
            });
        }
    }

    /**
     * Public and callable on its own, but it expects the file at originalFileUrl to be ready to
     * upload. The steps run strictly in order, each started from the previous one's success
     * callback.
     */
    public void uploadCompressedReceipt(final long purchaseId, final long couponId,
                                     final String originalFileUrl, final Context context,
                                     final ProgressCallback<Long> callback) {
        purchaseRepository.fetchMediaUrl(new RepositoryCallback<String>() {
            @Override
            public void onSuccess(String data) {
                upload(data);
            }

            private void upload(String fetchedMediaUrl) {
                purchaseRepository.uploadFile(fetchedMediaUrl, originalFileUrl, new me.branevex.app.android.prod.domain.repository.ProgressCallback<String>() {
                    @Override
                    public void onProgress(int write) {
                        // Repository progress values are handed on as they arrive, widened from
                        // int to the callback's progress type.
                        callback.onProgress(write);
                    }

                    @Override
                    public void onSuccess(String data) {
                        handleUploaded(data);
                    }

                    private void handleUploaded(String fetchedUrl) {
                        // The query string is removed from the uploaded file's URL before that URL
                        // is recorded on the contested coupon. When called from ReceiptService,
                        // couponId is 0.
                        String cleanUrl = ResponseErrors.stripQuery(fetchedUrl);
                        new PurchaseRepository().contestCoupon(purchaseId, couponId, cleanUrl, new RepositoryCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                callback.onSuccess(null);
                            }

                            @Override
                            public void onError(RepositoryError error) {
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

            @Override
            public void onError(RepositoryError error) {
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }
}
