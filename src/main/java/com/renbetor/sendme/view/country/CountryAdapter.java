/*
 * Shows a RecyclerView list of countries, given as constant names, and reports a tapped row to a
 * listener. setCountries stores the name array and refreshes the list. For each position,
 * onBindViewHolder gets a Country through getItem, and the holder fills its flag, name and prefix
 * views and sets a click handler. setCountries must run before the list asks for its size, because
 * getItemCount reads the array's length.
 */
package com.renbetor.sendme.view.country;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
	private OnCountrySelectListener onCountrySelectListener;

	private String[] countries;

	public void setOnCountrySelectListener(OnCountrySelectListener onCountrySelectListener) {
		this.onCountrySelectListener = onCountrySelectListener;
	}

	@Override
	public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_country, parent, false);
		return new CountryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CountryViewHolder holder, int position) {
		holder.setCountry(getItem(position));
	}

	public void setCountries(String[] countries) {
		this.countries = countries;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Throws NullPointerException if setCountries has not been called yet.
		return countries.length;
	}

	public Country getItem(int index) {
		// Each string must match a Country constant name exactly, or valueOf throws
		// IllegalArgumentException.
		return Country.valueOf(countries[index]);
	}

	public interface OnCountrySelectListener {
		void onCountrySelected(Country country);
	}

	protected class CountryViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.country_flag)
		protected ImageView flagImageView;
		@BindView(R.id.country_name)
		protected TextView nameTextView;
		@BindView(R.id.country_prefix)
		protected TextView prefixTextView;

		private Country country;

		public CountryViewHolder(View itemView) {
			super(itemView);
			// Fills the three BindView fields from the row view before setCountry can use them.
			ButterKnife.bind(this, itemView);
		}

		public void setCountry(Country country) {
			this.country = country;

			// The handler is replaced on every bind, so a recycled row reports its current
			// country. The listener is read at tap time, so one set later still receives taps, and
			// a null listener makes the tap do nothing.
			itemView.setOnClickListener(view -> {
				if (onCountrySelectListener != null) {
					onCountrySelectListener.onCountrySelected(country);
				}
			});

			flagImageView.setImageResource(this.country.flagIcon);
			nameTextView.setText(this.country.titleResource);
			// A prefix of 44, for example, shows as "(+44)".
			prefixTextView.setText(String.format("(+%s)", this.country.prefix));
		}
	}
}
