/*
 * Gives each app screen a fixed constant that pairs a display name with a category from
 * ZentaTixScreenType. Callers read the name through getName and the category through
 * getZentaTixScreenType. Names are not unique across constants, so a name cannot be mapped back to
 * one screen. The name is the only value that can change after startup, and it changes only
 * through setName.
 */
package fr.valtavik.casinodrive.presentation.utils.zentatix;

public enum ZentaTixScreen {

    //Account screens
    Login("Login", ZentaTixScreenType.ACCOUNT_SCREEN),
    /**
     * PasswordForgotten and AccountCreation reuse Login's name and type, so neither getName nor
     * getZentaTixScreenType can tell these three apart.
     */
    PasswordForgotten("Login", ZentaTixScreenType.ACCOUNT_SCREEN),
    AccountCreation("Login", ZentaTixScreenType.ACCOUNT_SCREEN),

    //Shop screens
    ShipCondChoice("PreHome - Accueil", ZentaTixScreenType.SHOP_SCREEN),
    LAD("Mode retrait LAD", ZentaTixScreenType.SHOP_SCREEN),
    Drive("Mode retrait DRV", ZentaTixScreenType.SHOP_SCREEN),
    StoreDetails("Présentation Boutique", ZentaTixScreenType.SHOP_SCREEN),

    //Homescreen
    Home("HomePage", ZentaTixScreenType.HOME_SCREEN),

    //Account screens
    AccountHome("mon_compte", ZentaTixScreenType.ACCOUNT_SCREEN),
    AccountProfilHome("Mon espace client", ZentaTixScreenType.ACCOUNT_SCREEN),
    /**
     * ProfileInformations shares both name and type with AccountProfilHome.
     */
    ProfileInformations("Mon espace client", ZentaTixScreenType.ACCOUNT_SCREEN),
    Credentials("Identifiants", ZentaTixScreenType.ACCOUNT_SCREEN),
    Addresses("Adresses de Livraison", ZentaTixScreenType.ACCOUNT_SCREEN),
    AddresseDetails("Adresses de Livraison", ZentaTixScreenType.ACCOUNT_SCREEN),
    Newsletters("Compte -Newsletters", ZentaTixScreenType.ACCOUNT_SCREEN),
    Notifications("Compte -Notifications", ZentaTixScreenType.ACCOUNT_SCREEN),
    Preferences("Compte -Préférences", ZentaTixScreenType.ACCOUNT_SCREEN),
    AccountOrders("Mes Commandes - Compte", ZentaTixScreenType.ACCOUNT_SCREEN),
    AccountOrderDetails("Mes Commandes - Compte", ZentaTixScreenType.ACCOUNT_SCREEN),
    MyCoupons("Mes bons de réduction", ZentaTixScreenType.ACCOUNT_SCREEN),
    AccountHelp("Aide", ZentaTixScreenType.ACCOUNT_SCREEN),
    LegalInformations("Mentions légales", ZentaTixScreenType.ACCOUNT_SCREEN),

    //Loyalty Account screens
    LoyaltyInformations("Carte Fidelité", ZentaTixScreenType.LOYALTY_ACCOUNT_SCREEN),
    LoyaltyAddExistingCard("Carte Fidelité", ZentaTixScreenType.LOYALTY_ACCOUNT_SCREEN),
    LoyaltyAddNewCard("Carte Fidelité", ZentaTixScreenType.LOYALTY_ACCOUNT_SCREEN),

    //Product Screens
    Catalog("Navigation", ZentaTixScreenType.PRODUCT_SCREEN),
    Category("Rayons", ZentaTixScreenType.PRODUCT_SCREEN),
    ProductList("Liste produit", ZentaTixScreenType.PRODUCT_SCREEN),
    Mix("Panachage", ZentaTixScreenType.PRODUCT_SCREEN),
    Express("Express", ZentaTixScreenType.PRODUCT_SCREEN),
    ProductDetails("Fiche produit", ZentaTixScreenType.PRODUCT_SCREEN),
    Search("Moteur Recherche", ZentaTixScreenType.PRODUCT_SCREEN),

    //Basket Screens
    Basket("Détail Panier", ZentaTixScreenType.CART_SCREEN),
    BasketSubstitution("Préférence remplacement", ZentaTixScreenType.CART_SCREEN),
    EcoCasino("EcoCasino", ZentaTixScreenType.CART_SCREEN),

    //Checkout screen
    CheckoutDeliveryAddresseChoice("Choix Livraison", ZentaTixScreenType.CHECKOUT_SCREEN),
    CheckoutTimeSlots("Horaire et paiement - Creneau", ZentaTixScreenType.CHECKOUT_SCREEN),
    CheckoutAdvantage("Avantages", ZentaTixScreenType.CHECKOUT_SCREEN),
    CheckoutPaymentChoice("Horaire et paiement - Mode Paiement", ZentaTixScreenType.CHECKOUT_SCREEN),
    CheckoutPayment("Horaire et paiement - Paiement", ZentaTixScreenType.CHECKOUT_SCREEN),
    CheckoutOrderConfirmation("Confirmation", ZentaTixScreenType.CHECKOUT_SCREEN),

    //Fast shopping
    FastShoppingProductBought("Mes produits achetés", ZentaTixScreenType.FAST_SHOPPING_SCREEN),
    FastShoppingFavoriteList("Mes listes", ZentaTixScreenType.FAST_SHOPPING_SCREEN),
    /**
     * AccountFavoriteList shares "Mes listes" with the fast-shopping list screens, but its type is
     * ACCOUNT_SCREEN, so only the type separates the two groups.
     */
    AccountFavoriteList("Mes listes", ZentaTixScreenType.ACCOUNT_SCREEN),
    /**
     * FastShoppingFavoriteListDetails matches FastShoppingFavoriteList in both name and type, so
     * the pair cannot be told apart.
     */
    FastShoppingFavoriteListDetails("Mes listes", ZentaTixScreenType.FAST_SHOPPING_SCREEN),
    AccountFavoriteListDetails("Mes listes", ZentaTixScreenType.ACCOUNT_SCREEN),
    FastShoppingOrders("Mes commandes - Courses Rapides", ZentaTixScreenType.FAST_SHOPPING_SCREEN),
    FastShoppingOrderDetails("Mes commandes - Courses Rapides", ZentaTixScreenType.FAST_SHOPPING_SCREEN),

    /**
     * AccountScan and SearchScan both use "Scan" and differ only in type, ACCOUNT_SCREEN against
     * PRODUCT_SCREEN.
     */
    AccountScan("Scan", ZentaTixScreenType.ACCOUNT_SCREEN),
    SellerDetail("Detail vendeur", ZentaTixScreenType.PRODUCT_SCREEN),
    SearchScan("Scan", ZentaTixScreenType.PRODUCT_SCREEN),

    /**
     * The lone semicolon ends the constant list so that fields and methods can follow it, and the
     * trailing comma before it is legal.
     */
    ;


    /**
     * Not final: it holds the constructor's label until setName replaces it.
     */
    private String name;

    /**
     * Assigned only in the constructor, so each screen's category is fixed for the life of the
     * process.
     */
    private ZentaTixScreenType screenType;

    /**
     * Enum constructors are implicitly private and run exactly once per constant, when the enum
     * class is initialized.
     */
    ZentaTixScreen(String name, ZentaTixScreenType screenType) {
        this.name = name;
        this.screenType = screenType;
    }

    public String getName() {
        return name;
    }

    public ZentaTixScreenType getZentaTixScreenType() {
        return screenType;
    }

    /**
     * Each constant is one shared instance, so this changes the label every later getName call
     * sees on that constant. Other constants that began with the same string keep their own value.
     */
    public void setName(String name) {
        this.name = name;
    }
}
