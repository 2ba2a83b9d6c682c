/*
 * Store record filled by Gson from the lojas JSON. The field names match the JSON keys, and every
 * value, including the distance, is kept as a string.
 */
package br.com.norvolin.modulolecuponbeneficios.objetodominio;

public class ClasseLojas {

    private String name;
    private String category_name;
    private String background_picture;
    private String distance_km;
    private String discount_text;

    public String getName() {
        return name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getBackground_picture() {
        return background_picture;
    }

    public String getDistance_km() {
        return distance_km;
    }

    public String getDiscount_text() {
        return discount_text;
    }
}
