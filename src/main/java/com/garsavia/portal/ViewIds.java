package com.garsavia.portal;

/** The view ids the code looks up, each the {@code R.id} of the same name. */
public final class ViewIds {
    public static final int admissionText = R.id.admissionText;
    public static final int btnOpenComments = R.id.btnOpenComments;
    public static final int btnPostComment = R.id.btnPostComment;
    public static final int btnPurchase = R.id.btnPurchase;
    public static final int emptyStateContainer = R.id.emptyStateContainer;
    public static final int empty_container = R.id.empty_container;
    public static final int etComment = R.id.etComment;
    public static final int etEmail = R.id.etEmail;
    public static final int etName = R.id.etName;
    public static final int featuredParent = R.id.featuredParent;
    public static final int imageView = R.id.imageView;
    public static final int itemParent = R.id.itemParent;
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int ivBack = R.id.ivBack;
    public static final int ivBookmark = R.id.ivBookmark;
    public static final int ivItemBg = R.id.ivItemBg;
    public static final int ivLogo = R.id.ivLogo;
    public static final int mShimmerFeaturedNewsContainer = R.id.mShimmerFeaturedNewsContainer;
    public static final int mShimmerRecentNewsContainer = R.id.mShimmerRecentNewsContainer;
    public static final int mShimmerViewContainer = R.id.mShimmerViewContainer;
    public static final int nestedParent = R.id.nestedParent;
    public static final int recentText = R.id.recentText;
    public static final int rlRecentNews = R.id.rlRecentNews;
    public static final int rvAbout = R.id.rvAbout;
    public static final int rvCategory = R.id.rvCategory;
    public static final int rvNotifications = R.id.rvNotifications;
    public static final int rvRecentNews = R.id.rvRecentNews;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int tvCategoryName = R.id.tvCategoryName;
    public static final int tvCategoryPostsNumber = R.id.tvCategoryPostsNumber;
    public static final int tvComments = R.id.tvComments;
    public static final int tvFeaturedNewsViewAll = R.id.tvFeaturedNewsViewAll;
    public static final int tvHashTag = R.id.tvHashTag;
    public static final int tvItemDate = R.id.tvItemDate;
    public static final int tvItemTag = R.id.tvItemTag;
    public static final int tvItemTitle = R.id.tvItemTitle;
    public static final int tvRecentNewsTitle = R.id.tvRecentNewsTitle;
    public static final int tvRecentNewsViewAll = R.id.tvRecentNewsViewAll;
    public static final int tvSubtitle = R.id.tvSubtitle;
    public static final int tvTag = R.id.tvTag;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvToolbarTitle = R.id.tvToolbarTitle;
    public static final int viewPager = R.id.viewPager;

    private ViewIds() {
    }
}
