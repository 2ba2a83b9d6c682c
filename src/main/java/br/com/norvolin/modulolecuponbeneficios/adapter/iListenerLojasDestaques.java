/*
 * Callback that receives the pressed store item; HomeFragment implements it with ClasseLojas.
 */
package br.com.norvolin.modulolecuponbeneficios.adapter;

public interface iListenerLojasDestaques<T> {

    void itemLojasDestaquesPressionado(T item);
}
