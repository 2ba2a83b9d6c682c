/*
 * Signals that the last loaded store was reached; HomeFragment then appends the next page.
 */
package br.com.norvolin.modulolecuponbeneficios.adapter;

public interface iListenerPaginacaoLojas<T> {

    void ultimaLojaAlcancada(boolean b);
}
