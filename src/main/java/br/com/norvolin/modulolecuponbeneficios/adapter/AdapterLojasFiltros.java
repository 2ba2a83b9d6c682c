/*
 * Binds a list of stores to RecyclerView rows showing name, category, an optional distance, an
 * optional discount badge tinted with the activity's primary color, and an image loaded with
 * Picasso. onBindViewHolder stores the current item in the shared loja field and then calls
 * configurarLayoutItem, which reads that field, so the two must run in that order. A tap on a row
 * goes through chamaTelaCupons to the store listener. Binding the last row of a list with at least
 * 15 stores asks the pagination listener for the next page. Exceptions during binding are printed
 * and swallowed, which can leave a row partly filled.
 */
package br.com.norvolin.modulolecuponbeneficios.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.norvolin.genericos.controllers.BaseActivity;
import br.com.norvolin.modulolecuponbeneficios.R;
import br.com.norvolin.modulolecuponbeneficios.fragmentos.HomeFragment;
import br.com.norvolin.modulolecuponbeneficios.objetodominio.ClasseLojas;

import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterLojasFiltros extends RecyclerView.Adapter<AdapterLojasFiltros.Holder> implements Filterable {

    private final List<ClasseLojas> lista;
    /**
     * Holds the item currently being bound. It is set in onBindViewHolder and read by
     * configurarLayoutItem, so it only has meaning during a bind call.
     */
    private ClasseLojas loja;

    private final iListenerLojasDestaques<ClasseLojas> adapterListener;
    private final iListenerPaginacaoLojas<String> adapterListenerPaginacao;

    /**
     * The fragment is stored as the tap listener, so it must implement
     * iListenerLojasDestaques<ClasseLojas>. The list reference is kept as given, so getItemCount
     * and binding see whatever that list holds when they run.
     */
    public AdapterLojasFiltros(List<ClasseLojas> lista
            , HomeFragment adapterListener
            , iListenerPaginacaoLojas<String> adapterListenerPaginacao) {
        this.lista = lista;
        this.adapterListener = adapterListener;
        this.adapterListenerPaginacao = adapterListenerPaginacao;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itens_lojas_lista_beneficios, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLojasFiltros.Holder holder, int position) {
        try {
            loja = lista.get(position);

            configurarLayoutItem(holder);

            // Última loja exibida: avisa o listener para carregar a próxima página
            if (lista.size() >= 15) {
                if (position == lista.size() - 1) {
                    adapterListenerPaginacao.ultimaLojaAlcancada(false);
                }
            }

            // The click listener keeps the position from this bind and looks the store up again
            // when the row is tapped.
            holder.layoutAdapterFisica.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chamaTelaCupons(lista.get(position));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configurarLayoutItem(@NonNull AdapterLojasFiltros.Holder holder) {
        try {

            holder.txtNome.setText(loja.getName());
            holder.txtTipo.setText(loja.getCategory_name());

            String str_imagem = loja.getBackground_picture();
            String str_distancia = loja.getDistance_km();
            String str_desconto = loja.getDiscount_text();


            // The row's context must be a BaseActivity. mutate() gives this badge its own drawable
            // state, so the tint does not spread to other views that share the background. If the
            // cast fails, the catch below skips the rest of the row.
            holder.textViewPorcentagemDesconto.getBackground().mutate().setTint(((BaseActivity) holder.itemView.getContext()).corPrimaria);

            // A missing distance hides the field; otherwise a value of "3.2" is shown as "3.2 Km".
            if (str_distancia == null || str_distancia.isEmpty()) {
                holder.txtDistancia.setVisibility(View.GONE);

            } else {
                holder.txtDistancia.setVisibility(View.VISIBLE);
                holder.txtDistancia.setText(String.format("%s Km", loja.getDistance_km()));
            }

            // A null discount or the literal "0" hides the badge; any other text, including an
            // empty one, is shown as is.
            if (str_desconto == null || str_desconto.equals("0")) {
                holder.textViewPorcentagemDesconto.setVisibility(View.GONE);

            } else {
                holder.textViewPorcentagemDesconto.setVisibility(View.VISIBLE);
                holder.textViewPorcentagemDesconto.setText(loja.getDiscount_text());
            }

            // No image URL: cancel any pending load and clear the image.
            if (str_imagem != null && !str_imagem.equals("")) {
                Picasso.get().load(str_imagem).into(holder.imagem_loja_Fisica);
            } else {
                Picasso.get().load((String) null).into(holder.imagem_loja_Fisica);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void chamaTelaCupons(ClasseLojas loja) {
        try {
            // Any exception from the listener is printed and dropped, so a failed tap has no
            // visible effect.
            adapterListener.itemLojasDestaquesPressionado(loja);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

        }
    };

    /**
     * Looks up each row's views once when the row is inflated, so a rebind only sets text,
     * visibility and images.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        private final AppCompatTextView txtDistancia;
        private final AppCompatTextView txtNome;
        private final AppCompatTextView txtTipo;
        private final AppCompatImageView imagem_loja_Fisica;
        private final AppCompatTextView textViewPorcentagemDesconto;
        private final LinearLayoutCompat layoutAdapterFisica;

        public Holder(@NonNull View itemView) {
            super(itemView);

            txtDistancia = itemView.findViewById(R.id.txtDistancia);
            txtNome = itemView.findViewById(R.id.txtNome);
            txtTipo = itemView.findViewById(R.id.txtTipo);
            imagem_loja_Fisica = itemView.findViewById(R.id.imagem_loja_Fisica);
            textViewPorcentagemDesconto = itemView.findViewById(R.id.textViewPorcentagemDesconto);
            layoutAdapterFisica = itemView.findViewById(R.id.layoutAdapterFisica);
        }
    }
}
