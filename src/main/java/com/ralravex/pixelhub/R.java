package com.ralravex.pixelhub;

public final class R{
  private R(){
  }
  public static final class color{
    public static int bottom_nav_color=2131034145;
    public static int category_fonts=2131034160;
    public static int category_game_assets=2131034161;
    public static int category_pixel_art=2131034162;
    public static int category_sounds=2131034163;
    public static int category_stickers=2131034164;
    public static int category_stream_overlays=2131034165;
    public static int category_templates=2131034166;
    public static int category_wallpapers=2131034167;
    public static int ic_launcher_background=2131034227;
    public static int icon_active=2131034228;
    public static int icon_inactive=2131034229;
    public static int md_error=2131034826;
    public static int md_on_error=2131034827;
    public static int md_on_primary=2131034828;
    public static int md_on_primary_container=2131034829;
    public static int md_on_secondary=2131034830;
    public static int md_on_secondary_container=2131034831;
    public static int md_on_tertiary=2131034832;
    public static int md_on_tertiary_container=2131034833;
    public static int md_primary=2131034834;
    public static int md_primary_container=2131034835;
    public static int md_secondary=2131034836;
    public static int md_secondary_container=2131034837;
    public static int md_tertiary=2131034838;
    public static int md_tertiary_container=2131034839;
    public static int neon_cyan=2131034895;
    public static int neon_green=2131034896;
    public static int neon_orange=2131034897;
    public static int neon_pink=2131034898;
    public static int neon_purple=2131034899;
    public static int neon_yellow=2131034900;
    public static int pe_background=2131034903;
    public static int pe_on_background=2131034904;
    public static int pe_on_surface=2131034905;
    public static int pe_surface=2131034906;
    public static int pe_surface_variant=2131034907;
    public static int pixelhub_accent=2131034908;
    public static int pixelhub_accent_container=2131034909;
    public static int pixelhub_accent_dark=2131034910;
    public static int star_empty=2131034925;
    public static int star_filled=2131034926;
    public static int text_primary=2131034933;
    public static int text_secondary=2131034934;

    private color(){
    }
  }
  public static final class dimen{
    public static int avatar_size=2131099730;
    public static int badge_padding=2131099731;
    public static int chip_margin=2131099735;
    public static int product_card_corner_radius=2131100439;
    public static int product_card_margin=2131100440;
    public static int product_card_padding=2131100441;
    public static int product_card_width=2131100442;
    public static int product_list_margin=2131100443;
    public static int product_list_padding=2131100444;
    public static int product_thumbnail_height=2131100445;
    public static int spacing_lg=2131100447;
    public static int spacing_md=2131100448;
    public static int spacing_sm=2131100449;
    public static int spacing_xl=2131100450;
    public static int spacing_xs=2131100451;
    public static int store_card_margin=2131100452;
    public static int store_card_padding=2131100453;

    private dimen(){
    }
  }
  public static final class drawable{
    public static int ic_launcher=2131165349;
    public static int ic_wishlist_filled=2131165358;
    public static int ic_wishlist_outline=2131165359;

    private drawable(){
    }
  }
  public static final class id{
    public static int accountRecycler=2131230768;
    public static int account_title=2131230769;
    public static int action_browse_to_product=2131230780;
    public static int action_home_to_product=2131230784;
    public static int bottom_navigation=2131230821;
    public static int browse_title=2131230826;
    public static int btnAddToCart=2131230827;
    public static int btnBuy=2131230828;
    public static int btnClearSearch=2131230829;
    public static int btnEmpirePass=2131230830;
    public static int btnPurchases=2131230831;
    public static int btnWishlist=2131230832;
    public static int btn_buy=2131230833;
    public static int btn_restore=2131230834;
    public static int btn_wishlist=2131230835;
    public static int categoryRecycler=2131230841;
    public static int category_chip=2131230842;
    public static int empirePassBadge=2131230916;
    public static int emptyState=2131230917;
    public static int featuredRecycler=2131230926;
    public static int featuredSection=2131230927;
    public static int home_title=2131230957;
    public static int main_container=2131230992;
    public static int memberSince=2131231018;
    public static int nav_account=2131231053;
    public static int nav_browse=2131231054;
    public static int nav_graph=2131231056;
    public static int nav_home=2131231057;
    public static int nav_host_fragment=2131231058;
    public static int nav_product=2131231060;
    public static int nav_search=2131231061;
    public static int nav_store=2131231062;
    public static int productCategory=2131231117;
    public static int productCreator=2131231118;
    public static int productDescription=2131231119;
    public static int productName=2131231120;
    public static int productPrice=2131231121;
    public static int productRating=2131231122;
    public static int productRecycler=2131231123;
    public static int productReviewCount=2131231124;
    public static int productThumbnail=2131231125;
    public static int product_app_source=2131231126;
    public static int product_category=2131231127;
    public static int product_creator=2131231128;
    public static int product_description=2131231129;
    public static int product_name=2131231130;
    public static int product_price=2131231131;
    public static int product_rating=2131231132;
    public static int product_thumbnail=2131231133;
    public static int profile_card=2131231134;
    public static int progressBar=2131231135;
    public static int review_comment=2131231143;
    public static int review_rating=2131231144;
    public static int review_user_name=2131231145;
    public static int reviewsRecycler=2131231146;
    public static int reviewsSection=2131231147;
    public static int searchBar=2131231165;
    public static int searchInput=2131231166;
    public static int searchRecycler=2131231167;
    public static int store_item_description=2131231217;
    public static int store_item_title=2131231218;
    public static int store_recycler=2131231219;
    public static int store_title=2131231220;
    public static int tabButtons=2131231225;
    public static int trendingRecycler=2131231271;
    public static int trendingSection=2131231272;
    public static int userAvatar=2131231279;
    public static int userEmail=2131231280;
    public static int userName=2131231281;

    private id(){
    }
  }
  public static final class layout{
    public static int activity_main=2131427356;
    public static int fragment_account=2131427373;
    public static int fragment_browse=2131427374;
    public static int fragment_home=2131427375;
    public static int fragment_product=2131427376;
    public static int fragment_search=2131427377;
    public static int fragment_store=2131427378;
    public static int item_category=2131427381;
    public static int item_product=2131427382;
    public static int item_product_card=2131427383;
    public static int item_product_featured=2131427384;
    public static int item_product_list=2131427385;
    public static int item_review=2131427386;
    public static int item_store_product=2131427387;

    private layout(){
    }
  }
  public static final class menu{
    public static int bottom_nav_menu=2131558400;

    private menu(){
    }
  }
  public static final class mipmap{
    public static int ic_launcher=2131623936;
    public static int ic_launcher_round=2131623937;

    private mipmap(){
    }
  }
  public static final class navigation{
    public static int nav_graph=2131689472;

    private navigation(){
    }
  }
  public static final class string{
    public static int account_member_since_format=2131886107;
    public static int account_no_email=2131886108;
    public static int account_no_purchases=2131886109;
    public static int account_no_wishlist=2131886110;
    public static int account_purchases=2131886111;
    public static int account_title=2131886112;
    public static int account_wishlist=2131886113;
    public static int app_name=2131886115;
    public static int app_tagline=2131886116;
    public static int browse_all=2131886124;
    public static int browse_empty=2131886125;
    public static int browse_title=2131886126;
    public static int cart_add=2131886134;
    public static int cart_added=2131886135;
    public static int cart_in_cart=2131886136;
    public static int cd_product_thumbnail=2131886137;
    public static int cd_user_avatar=2131886138;
    public static int cd_wishlist_button=2131886139;
    public static int dialog_cancel=2131886163;
    public static int dialog_ok=2131886164;
    public static int empire_pass_badge=2131886165;
    public static int empire_pass_coming_soon=2131886166;
    public static int home_empty=2131886173;
    public static int home_featured=2131886174;
    public static int home_recommended=2131886175;
    public static int home_title=2131886176;
    public static int home_trending=2131886177;
    public static int nav_account=2131886280;
    public static int nav_browse=2131886283;
    public static int nav_home=2131886284;
    public static int nav_store=2131886285;
    public static int notification_channel_orders=2131886286;
    public static int notification_channel_orders_desc=2131886287;
    public static int notification_channel_products=2131886288;
    public static int notification_channel_products_desc=2131886289;
    public static int notification_channel_sales=2131886290;
    public static int notification_channel_sales_desc=2131886291;
    public static int price_format=2131886297;
    public static int purchase_coming_soon=2131886298;
    public static int purchase_success=2131886299;
    public static int rating_format=2131886300;
    public static int review_count_format=2131886301;
    public static int search_empty=2131886302;
    public static int search_hint=2131886303;
    public static int store_ad_free=2131886311;
    public static int store_ad_free_desc=2131886312;
    public static int store_ad_free_price=2131886313;
    public static int store_billing_unavailable=2131886314;
    public static int store_bundle_discount=2131886315;
    public static int store_bundle_discount_desc=2131886316;
    public static int store_bundle_discount_price=2131886317;
    public static int store_buy=2131886318;
    public static int store_early_access=2131886319;
    public static int store_early_access_desc=2131886320;
    public static int store_early_access_price=2131886321;
    public static int store_pro_membership=2131886322;
    public static int store_pro_membership_desc=2131886323;
    public static int store_pro_membership_price=2131886324;
    public static int store_purchase_success=2131886325;
    public static int store_purchased=2131886326;
    public static int store_restore=2131886327;
    public static int store_restoring=2131886328;
    public static int store_title=2131886329;
    public static int wishlist_added=2131886330;
    public static int wishlist_removed=2131886331;

    private string(){
    }
  }
  public static final class style{
    public static int TextAppearance_PixelHub_Body=2131952136;
    public static int TextAppearance_PixelHub_Caption=2131952137;
    public static int TextAppearance_PixelHub_Headline=2131952138;
    public static int TextAppearance_PixelHub_Title=2131952139;
    public static int Theme_PixelHub=2131952245;
    public static int Widget_PixelHub_BottomNavIndicator=2131952736;
    public static int Widget_PixelHub_BottomNavigation=2131952737;
    public static int Widget_PixelHub_Button=2131952738;
    public static int Widget_PixelHub_Button_Outlined=2131952739;
    public static int Widget_PixelHub_Card=2131952740;

    private style(){
    }
  }
  public static final class xml{
    public static int file_paths=2132082689;

    private xml(){
    }
  }
}
